// Stand-in for the Mobile Ads SDK's initialisation status.
package v4;

import com.google.android.gms.internal.ads.c_2;

public final class AdRequestConfig {

    public final c_2 manager;

    public AdRequestConfig(c_2 manager) {
        this.manager = manager;
    }
}
