// Stand-in for the Mobile Ads SDK's task that tells a listener the initialisation status.
package adsinternal;

import com.google.android.gms.internal.ads.c_2;

import java.util.function.Consumer;

import v4.AdRequestConfig;

public final class InitializationTask implements Runnable {

    private final c_2 manager;
    private final Consumer<AdRequestConfig> listener;

    public InitializationTask(c_2 manager, Consumer<AdRequestConfig> listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.accept(manager.a());
    }
}
