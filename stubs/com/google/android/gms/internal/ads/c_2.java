// Stand-in for the Mobile Ads SDK's process-wide initialisation state; it makes no remote calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import v4.AdRequestConfig;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public final List<Consumer<AdRequestConfig>> a = new ArrayList<>();
    public final Object b = new Object();
    public MobileAdsSettingManager c;
    public boolean d;
    public boolean e;
    public AdRequestConfig g;

    public static c_2 b() {
        return INSTANCE;
    }

    public AdRequestConfig a() {
        return g;
    }

    public String c() {
        return "stub-1";
    }

    public void d(Context context) {
        c = new MobileAdsSettingManager();
    }
}
