// Stand-in for the Mobile Ads SDK's initializer: keeps the application context.
package adsinternal;

import android.content.Context;

public final class AdsInitializer {

    public static AdsInitializer instance;

    public Context context;

    public void initialize(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
