/*
 * Robolectric tests of the game's activity: launch setup of the WebView, banner and analytics,
 * links kept in the WebView, sharing a JPEG screenshot through MediaStore and a chooser on Q and
 * on P, and the double back press that exits. Each test gets a freshly set-up activity. The
 * analytics session, reached through activity.analytics.a, runs its work on one thread, so tests
 * drain it before reading its event list.
 */
package info.dorrarel.a2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.c_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Permission;

import callbacks.ScreenNameReceiver;
import measurement.AppMeasurementSession;
import measurement.UserPropertyTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes each test's own activity through create, start and resume before the test
     * method runs.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * get() returns only after every task submitted earlier on the session's single thread has
     * run.
     */
    private static void drain(AppMeasurementSession session) throws Exception {
        session.executor.submit(() -> { }).get();
    }

    @Test
    public void launchShowsGameAndStartsAnalyticsAndAds() throws Exception {
        AppMeasurementSession session = activity.analytics.a;
        // Collection is switched off before a second activity launches, so the probe event below
        // is recorded only if that launch turns collection back on.
        session.executor.execute(new UserPropertyTask(session, Boolean.FALSE));
        MainActivity launched = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebSettings settings = launched.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertEquals("file:///android_asset/index.html", shadowOf(launched.webView).getLastLoadedUrl());
        // Throws IOException if index.html is missing from the assets.
        launched.getAssets().open("index.html").close();
        assertNotNull(launched.adView.request);
        // The shared receiver is expected in the ads state's listener list.
        assertTrue(c_2.b().a.contains(ScreenNameReceiver.INSTANCE));
        // The status is expected only once the tasks posted to the main looper have run.
        ShadowLooper.idleMainLooper();
        assertNotNull(ScreenNameReceiver.INSTANCE.status);
        drain(session);
        session.logEvent(null, "probe", null, true, true, null);
        assertEquals("probe", session.events.get(session.events.size() - 1).first);
    }

    @Test
    public void linksStayInTheWebView() {
        WebView web = activity.webView;
        String url = "file:///android_asset/index.html#next";
        // Returning true means the WebView handles the link itself, and the shadow then reports
        // that URL as loaded.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareSavesJpegAndSendsChooser() throws Exception {
        AppMeasurementSession session = activity.analytics.a;
        // Draining first lets launch-time analytics work finish, so the last event read at the end
        // is the share event.
        drain(session);
        ContentResolver resolver = activity.getContentResolver();
        // The shadow resolver is expected to answer the first insert into the images table with
        // this URI.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to the URI go into the buffer and reads replay it, so the saved image can be read
        // back below.
        shadowOf(resolver).registerOutputStream(uri, saved);
        shadowOf(resolver).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(saved.toByteArray()));
        activity.findViewById(R.id.share).performClick();

        assertEquals(uri, activity.savedImageUri);
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("HighTower_"));
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        InputStream jpeg = resolver.openInputStream(uri);
        // Every JPEG begins with the start-of-image marker bytes FF D8.
        assertEquals(0xFF, jpeg.read());
        assertEquals(0xD8, jpeg.read());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(activity.getString(R.string.Score), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.shareBody), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Pair<String, Bundle> event = session.events.get(session.events.size() - 1);
        assertEquals("share", event.first);
        assertEquals("yes", event.second.getString("start"));
        assertEquals("yes", event.second.getString("share"));
    }

    @Test
    public void shareBeforeQSendsTheSavedFile() {
        // Forces the activity down its pre-Q path for saving the image.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        activity.findViewById(R.id.share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(activity.savedImageUri);
        assertEquals(activity.savedImageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and shows the exit toast instead of leaving.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());

        // Moving the last press 2.5 s back puts it outside the two-second window, so the next
        // press counts as a first press again.
        activity.lastBackPressTime -= 2500;
        ShadowToast.reset();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());

        // Turns System.exit into a SecurityException carrying the status while allowing every
        // other permission check, including the one for removing this manager in the finally
        // block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The third press comes within two seconds of the second, so exit with status 0 is
            // expected.
            assertEquals("exit 0", assertThrows(SecurityException.class,
                    () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The activity is already finishing although exit threw, so finish() is called before
        // System.exit.
        assertTrue(activity.isFinishing());
    }
}
