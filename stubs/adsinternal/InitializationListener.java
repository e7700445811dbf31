// Stand-in for the Mobile Ads SDK's remote initialisation listener.
package adsinternal;

import com.google.android.gms.internal.ads.c_2;

public final class InitializationListener {

    public final c_2 manager;

    public InitializationListener(c_2 manager) {
        this.manager = manager;
    }
}
