// Stand-in for the Mobile Ads SDK's logger.
package adsinternal;

import android.util.Log;

public final class AdsLogger {

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
