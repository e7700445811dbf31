/*
 * Listens to a BottomAppBar animation: its start adds one to the bar's h0_3 counter, and its end
 * calls the static BottomAppBar.x with the bar, then clears the bar's c0 field.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarFabHideListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bottomAppBar);
        bottomAppBar.c0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.h0_3 = bottomAppBar.h0_3 + 1;
    }

    public BottomAppBarFabHideListener(BottomAppBar bottomAppBar)
    {
        super();
        this.bottomAppBar = bottomAppBar;
    }

}
