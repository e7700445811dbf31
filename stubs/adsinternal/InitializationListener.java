// Stand-in for the Mobile Ads SDK's remote initialisation listener; no remote side calls it.
package adsinternal;

import com.google.android.gms.internal.ads.c_2;

public final class InitializationListener {

    public InitializationListener(c_2 manager) {
    }
}
