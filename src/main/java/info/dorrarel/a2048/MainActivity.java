/*
 * Hosts the game page in a WebView, shows a banner ad and starts analytics and the Mobile Ads SDK
 * when created. The share button captures the screen as a JPEG through saveBitmap, which stores
 * the image's Uri in savedImageUri; the click handler then attaches that Uri to a send intent and
 * logs a share event. Closing with the back key takes two presses within two seconds.
 */
package info.dorrarel.a2048;

import measurement.AppMeasurementSession;
import measurement.UserPropertyTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import adrequest.AdRequest;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import v2.ResultCallback;

import v4.AdRequestConfig;

import callbacks.ScreenNameReceiver;

import adsinternal.AdapterProvider;
import adsinternal.AdsFlags;
import adsinternal.AdsInitializer;
import adsinternal.AdsLogger;
import adsinternal.AdsSettingsManager;
import adsinternal.InitializationListener;
import adsinternal.InitializationTask;
import adsinternal.MainThread;

public class MainActivity extends Activity {
	public static final int DEFAULT_FLAG = 0;
	/**
	 * Written by saveBitmap and read by the share click handler right afterwards; null after a
	 * failed save.
	 */
	public Uri savedImageUri;
	public WebView webView;
	public FirebaseAnalytics analytics;
    public AdView adView;
	/**
	 * Time of the last back press that showed the exit toast; starting at 0 makes the first press
	 * always show it.
	 */
	public long lastBackPressTime = 0;

    /**
     * Writes the bitmap as a full-quality JPEG to shared Pictures storage and records its media
     * Uri in parent.savedImageUri; an IOException from opening or closing the stream goes to the
     * caller.
     */
    public static void saveBitmap(MainActivity parent, Bitmap bitmap) throws IOException {
		OutputStream fos;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
        // The name has no extension, so the image type is given only through the MIME_TYPE column.
        String fileName = "HighTower_" + format.format(new Date());

		// On Q and later the file goes through MediaStore, with a relative path under Pictures.
		// Older versions write straight to the public Pictures directory and register the file there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentResolver resolver = parent.getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
			parent.savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A failed insert yields null, which stops here with a NullPointerException before any
            // stream is opened.
            Objects.requireNonNull(parent.savedImageUri);
			fos = resolver.openOutputStream(parent.savedImageUri);
		} else {
			String imagesDir = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).toString();
			File image = new File(imagesDir, fileName);
			fos = new FileOutputStream(image);
			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.MediaColumns.DATA, image.getAbsolutePath());
			contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			parent.savedImageUri = parent.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		}

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        Objects.requireNonNull(fos);
        fos.close();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        analytics = FirebaseAnalytics.getInstance(this);
		// The measurement session is taken from the analytics instance so the task below can be
		// queued on its executor.
		AppMeasurementSession session = analytics.a;
		session.executor.execute(new UserPropertyTask(session, Boolean.TRUE));
		// Final because the share listener captures it; the same bundle is reused, so each share
		// event carries both the start and share keys.
		final Bundle eventBundle = new Bundle();
		eventBundle.putString("start", "yes");
        // Initialize the Mobile Ads SDK once; later callers are only queued as listeners
        ScreenNameReceiver listener = ScreenNameReceiver.INSTANCE;
        c_2 adsManager = c_2.b();
        // Checking d and e and setting d all happen under the lock on adsManager.b, so two callers
        // cannot both enter the setup branch.
        synchronized (adsManager.b) {
            if (adsManager.d) {
                c_2.b().a.add(listener);
            } else if (adsManager.e) {
                adsManager.a();
            } else {
                adsManager.d = true;
                c_2.b().a.add(listener);
                try {
                    if (AdsInitializer.instance == null) {
                        AdsInitializer.instance = new AdsInitializer();
                    }
                    AdsInitializer.instance.initialize(this, null);
                    adsManager.d(this);
                    adsManager.c.y0(new InitializationListener(adsManager));
                    adsManager.c.d0(new AdapterProvider());
                    adsManager.c.l();
                    adsManager.c.s0(null, new ResultCallback<>(null));
                    AdsFlags.initialize(this);
                    // The InitializationTask is posted to the main thread only when the cached
                    // initFlag is false and c() does not end in "0"; otherwise nothing is posted
                    // here.
                    if (!AdsSettingsManager.instance.cache.get(AdsFlags.initFlag) && !adsManager.c().endsWith("0")) {
                        AdsLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new AdRequestConfig(adsManager);
                        MainThread.handler.post(new InitializationTask(adsManager, listener));
                    }
                } catch (RemoteException e) {
                    AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        adView = findViewById(R.id.adView);
		adView.a(new AdRequest(new AdRequest.AdRequestBuilder()));
		webView = findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClient() {
			// Every link loads in this same WebView; returning true keeps the system from handing
			// the URL to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
				return true;
			}
		});
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.loadUrl("file:///android_asset/index.html");
		Button share = findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                View content = findViewById(android.R.id.content);
                // The capture matches the content view's current size; a view with zero width or
                // height makes Bitmap.createBitmap throw an IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(),
						Bitmap.Config.ARGB_8888);
                content.draw(new Canvas(bitmap));
                try {
                    // A failed save is only printed, and the share goes out without an image.
                    saveBitmap(MainActivity.this, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Clearing the field stops a Uri from an earlier share from being attached.
                    savedImageUri = null;
                }
                MainActivity parent = MainActivity.this;
                Intent intent = new Intent(Intent.ACTION_SEND);
			    intent.setType("image/*");
                String shareBody = parent.getString(R.string.shareBody);
                String sharesub = parent.getString(R.string.Score);
                intent.putExtra(Intent.EXTRA_SUBJECT, sharesub);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.putExtra(Intent.EXTRA_STREAM, parent.savedImageUri);
                parent.startActivity(Intent.createChooser(intent,
                        parent.getString(R.string.share_via)));
                eventBundle.putString("share", "yes");
                // The event is logged once the chooser starts, whether or not the user completes a
                // share.
                analytics.a.logEvent(null, "share", eventBundle, false, true, null);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
			// is only 1500 ms later, so the activity finishes and the process exits.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), getString(R.string.exit),
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// A back-key press is consumed either way, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
