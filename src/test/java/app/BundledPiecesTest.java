/*
 * Robolectric tests for three app pieces: an analytics bridge over the measurement session, the
 * listeners that follow the bottom app bar's FAB hide and show animations, and a theme context
 * wrapper. The analytics test holds the session's single-thread executor on a latch to tell the
 * calls the bridge queues from those it makes at once. The other two tests drive their objects on
 * the test thread and read fields after each step.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.CountDownLatch;

import app.analytics.AnalyticsBridge;
import app.bottomappbar.BottomAppBarFabHideListener;
import app.bottomappbar.BottomAppBarFabShowListener;
import app.theme.ThemeContextWrapper;
import info.dorrarel.a2048.R;
import measurement.AppMeasurementSession;
import measurement.UserPropertyTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundledPiecesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void analyticsBridgeQueuesTasksAndReadsTheSession() throws Exception {
        // The session comes from the process-wide FirebaseAnalytics instance, so the bridge and
        // the test read the same event list.
        AppMeasurementSession session = FirebaseAnalytics.getInstance(context).a;
        AnalyticsBridge bridge = new AnalyticsBridge(session);
        // Collection must be on first, because the session drops events while it is off; the
        // single thread runs this before anything the bridge queues.
        session.executor.execute(new UserPropertyTask(session, Boolean.TRUE));
        Bundle defaults = new Bundle();
        defaults.putString("level", "one");
        bridge.setDefaultEventParameters(defaults);
        bridge.beginEvent("board");
        // Waiting on an empty task drains the executor, since its one thread runs tasks in
        // submission order.
        session.executor.submit(() -> { }).get();
        assertEquals("board", bridge.getCurrentScreenName());

        CountDownLatch release = new CountDownLatch(1);
        // Holds the executor's only thread until the latch opens, so every task submitted after
        // this one waits.
        session.executor.submit(() -> {
            release.await();
            return null;
        });
        bridge.logEventInternal("app", "queued", null);
        bridge.endEvent("board");
        bridge.logEvent("app", "direct", new Bundle());
        // The direct event is expected to be last, with the default level merged in, while the
        // queued one is still held behind the latch.
        assertEquals("direct", session.events.get(session.events.size() - 1).first);
        assertEquals("one", session.events.get(session.events.size() - 1).second.getString("level"));
        // endEvent is expected to be queued as well, so the screen stays board until the latch
        // opens.
        assertEquals("board", bridge.getCurrentScreenName());
        release.countDown();
        session.executor.submit(() -> { }).get();
        // Once the latch opens and the executor drains, the queued event lands after the direct
        // one and the screen is cleared.
        assertEquals("queued", session.events.get(session.events.size() - 1).first);
        assertNull(bridge.getCurrentScreenName());
    }

    @Test
    public void fabListenersCountAnimationsAndClearTheirAnimator() {
        BottomAppBar bar = new BottomAppBar();
        ValueAnimator hide = ValueAnimator.ofFloat(0f, 1f);
        ValueAnimator show = ValueAnimator.ofFloat(0f, 1f);
        hide.addListener(new BottomAppBarFabHideListener(bar));
        show.addListener(new BottomAppBarFabShowListener(bar));
        bar.c0 = hide;
        bar.d0 = show;
        // Each start is expected to raise the count by one; each end lowers it and clears only the
        // animator field its own listener owns.
        hide.start();
        show.start();
        assertEquals(2, bar.h0_3);
        hide.end();
        assertEquals(1, bar.h0_3);
        assertNull(bar.c0);
        assertSame(show, bar.d0);
        show.end();
        assertEquals(0, bar.h0_3);
        assertNull(bar.d0);
    }

    @Test
    public void themeWrapperFallsBackAndFollowsItsOverrides() {
        // A theme id of 0 is expected to fall back to the light AppCompat theme.
        ThemeContextWrapper fallback = new ThemeContextWrapper(context, 0);
        assertNotNull(fallback.getTheme());
        assertEquals(R.style.Theme_AppCompat_Light, fallback.themeResId);

        ThemeContextWrapper wrapper = new ThemeContextWrapper(context, R.style.Theme_AppCompat_Light);
        Configuration override = new Configuration();
        override.fontScale = 2f;
        wrapper.overrideConfiguration = override;
        // Setting the id the wrapper already holds is expected to build no theme; a different id
        // below does.
        wrapper.setTheme(R.style.Theme_AppCompat_Light);
        assertNull(wrapper.theme);
        wrapper.setTheme(android.R.style.Theme_Material);
        assertNotNull(wrapper.theme);
        assertEquals(2f, wrapper.getResources().getConfiguration().fontScale, 0f);
        LayoutInflater inflater = (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflater is expected to be bound to the wrapper, not to the application context.
        assertSame(wrapper, inflater.getContext());
    }
}
