/*
 * Keeps the last ads initialisation status handed to the shared instance and logs the string from
 * its manager's c().
 */
package callbacks;

import android.util.Log;

import java.util.function.Consumer;

import v4.AdRequestConfig;

/**
 * The app's listener for the ads SDK: logs the initialisation status it is told.
 */
public final class ScreenNameReceiver implements Consumer<AdRequestConfig> {

    public static final ScreenNameReceiver INSTANCE = new ScreenNameReceiver();

    public volatile AdRequestConfig status;

    @Override
    public void accept(AdRequestConfig status) {
        this.status = status;
        // A null status throws NullPointerException here, after the field has already been set to
        // null.
        Log.i("Ads", "Ads initialisation status for SDK " + status.manager.c());
    }
}
