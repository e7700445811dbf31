// Stand-in for the analytics SDK's entry point: one in-memory measurement session per process.
package com.google.firebase.analytics;

import android.content.Context;

import measurement.AppMeasurementSession;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final AppMeasurementSession a;

    private FirebaseAnalytics(Context context) {
        a = new AppMeasurementSession(context);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }
}
