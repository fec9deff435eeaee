/*
 * Drives the Android activity under Robolectric. Each test gets a fresh activity through setup,
 * then drains the main looper so that work the activity posts there has run before anything is
 * checked. The shadowed GLES 2 check lets the libGDX view start on the JVM.
 */
package com.galvavo.basket21;

import static com.fenmenia.core.Harness.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.teltavel.basket.Basket;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric applies shadows only to instrumented classes, so the libGDX Android backend package
 * is listed here for ShadowAndroidGraphics to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BasketAndroidTest {

	private ActivityController<BasketAndroid> controller;
	private BasketAndroid activity;

	@Before
	public void start() {
		// Storage is mounted before setup so every test starts from mounted storage; the last test
		// unmounts it itself.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		controller = Robolectric.buildActivity(BasketAndroid.class).setup();
		activity = controller.get();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private File photo() {
		return new File(Environment.getExternalStorageDirectory(), "pigextras/pigphoto.jpg");
	}

	@Test
	public void startHostsTheGameAndBannerFullScreenWithTheWakeLockHeld() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.wakeLock.isHeld());
		assertSame(activity, Basket.activityMain);
		// The game view and the banner share one RelativeLayout that holds nothing else.
		RelativeLayout layout = (RelativeLayout) activity.gameView.getParent();
		assertSame(layout, activity.adView.getParent());
		assertEquals(2, layout.getChildCount());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void theWakeLockIsLetGoInTheBackgroundAndTakenAgainOnReturn() {
		// Pausing lets the wake lock go, and resuming takes it again.
		controller.pause();
		assertFalse(activity.wakeLock.isHeld());
		controller.resume();
		assertTrue(activity.wakeLock.isHeld());
	}

	@Test
	public void showAdsShowsAndHidesTheBannerAndRefreshLoadsANewRequest() throws Exception {
		activity.showAds(false);
		idle();
		assertEquals(View.GONE, activity.adView.getVisibility());
		activity.showAds(true);
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());

		// The banner's request is read by reflection and compared by identity, so refresh must
		// build a new request object.
		AdRequest first = field(activity.adView, "request");
		activity.refresh();
		idle();
		assertNotSame(first, field(activity.adView, "request"));
	}

	@Test
	public void shareSendsThePhotoWithItsTextThroughAChooser() {
		activity.share();
		idle();
		// Share goes out as a chooser wrapping a SEND intent, with the photo's file URI and text
		// containing Play.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("file://" + photo().getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Play"));
	}

	@Test
	public void createExtrasWritesThePhotoOnceAndOnlyToMountedStorage() throws Exception {
		activity.createExtras();
		idle();
		assertTrue(photo().length() > 0);

		// Overwriting the photo with a single byte shows whether a second createExtras rewrites an
		// existing photo; it must not.
		Files.write(photo().toPath(), new byte[] {7});
		activity.createExtras();
		idle();
		assertArrayEquals(new byte[] {7}, Files.readAllBytes(photo().toPath()));

		photo().delete();
		// With storage unmounted, a missing photo stays missing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		activity.createExtras();
		idle();
		assertFalse(photo().exists());
	}
}
