// Stand-in for the Material bottom app bar: only its FAB animation bookkeeping.
package com.google.android.material.bottomappbar;

import android.animation.Animator;

public class BottomAppBar {

    public Animator c0;
    public Animator d0;
    public int h0_3;

    public static void x(BottomAppBar bar) {
        bar.h0_3 = bar.h0_3 - 1;
    }
}
