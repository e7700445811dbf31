// Stand-in for the Mobile Ads SDK's main-thread handler.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
