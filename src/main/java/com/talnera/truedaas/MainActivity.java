/*
 * Hosts the Cordova web app in an activity that hides the navigation bar in sticky immersive mode
 * on create, on configuration change and on resume, and can send itself to the background at
 * launch.
 */
package com.talnera.truedaas;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
	/**
	 * Window decor view, fetched again on each hideNavigationBar call.
	 */
	View mDecor;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		hideNavigationBar();

		// enable Cordova apps to be started in the background
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
			// Passing true lets the task move back even when this is not its root activity.
			moveTaskToBack(true);
		}

		// The start page still loads when the task was sent to the background.
		loadUrl(launchUrl);
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		hideNavigationBar();
	}

	private void hideNavigationBar() {
		mDecor = this.getWindow().getDecorView();

		// Hide the navigation bar in sticky immersive mode.
		mDecor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Flags are set again here so the bar stays hidden when the activity returns.
		hideNavigationBar();
	}
}
