/*
 * Robolectric tests that drive MainActivity through its lifecycle and check three things: the web
 * view loads the local launch page, the decor view keeps the immersive flags, and the task goes to
 * the back only when the background extra is true. The helpers share the IMMERSIVE mask and read
 * state back from the running activity.
 */
package com.talnera.truedaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Tests compare masked visibility against this value, so both flags must be set and any other
	 * flags are ignored.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	/**
	 * setup() runs create through resume, so the activity is fully started; a null intent carries
	 * no extras.
	 */
	private static ActivityController<MainActivity> start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/**
	 * The WebView must be the first child of the content frame, or the cast throws
	 * ClassCastException.
	 */
	private static String loadedUrl(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	private static int immersiveFlags(MainActivity activity) {
		return activity.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE;
	}

	@Test
	public void launchShowsLaunchPageFullScreen() {
		MainActivity activity = start(null).get();

		assertEquals("https://localhost/index.html", loadedUrl(activity));
		assertEquals(IMMERSIVE, immersiveFlags(activity));
	}

	@Test
	public void startsInBackgroundOnlyWhenAsked() {
		// A true extra moves the task back but still loads the launch page.
		MainActivity background = start(new Intent().putExtra("cdvStartInBackground", true)).get();
		assertTrue(shadowOf(background).isTaskMovedToBack());
		assertEquals("https://localhost/index.html", loadedUrl(background));

		// An explicit false and an unrelated key must both leave the task in front.
		assertFalse(shadowOf(start(new Intent().putExtra("cdvStartInBackground", false)).get()).isTaskMovedToBack());
		assertFalse(shadowOf(start(new Intent().putExtra("other", true)).get()).isTaskMovedToBack());
	}

	@Test
	public void hidesNavigationAgainAfterResumeAndRotation() {
		ActivityController<MainActivity> controller = start(null);
		MainActivity activity = controller.get();
		View decor = activity.getWindow().getDecorView();

		controller.pause().stop();
		// The flags are cleared while stopped, so only the restart and resume path can set them
		// again.
		decor.setSystemUiVisibility(0);
		controller.restart().start().resume();
		assertEquals(IMMERSIVE, immersiveFlags(activity));

		decor.setSystemUiVisibility(0);
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// assertSame proves the rotation was handled without recreating the activity.
		assertSame(activity, controller.get());
		assertEquals(IMMERSIVE, immersiveFlags(activity));
	}
}
