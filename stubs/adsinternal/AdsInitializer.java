// Stand-in for the Mobile Ads SDK's initializer: it has no remote side to start.
package adsinternal;

import android.content.Context;

public final class AdsInitializer {

    public static AdsInitializer instance;

    public void initialize(Context context, String appId) {
    }
}
