/*
 * Host activity that stores itself in a static field, takes the activity result for the Fyber
 * request code, and forwards lifecycle events to the ad SDKs. Each SDK call runs after the base
 * class's handler inside a try block, so a throwable is logged and the lifecycle goes on. GalvoVik
 * gets resume, pause and destroy events but not start or stop.
 */
package com.melrobex;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.SCFyber.SCFyber;
import com.GalvoVik.GalvoVik;
import com.chartboost.sdk.Chartboost;
import com.ideaworks3d.marmalade.LoaderActivity;

/**
 * Main activity. It forwards lifecycle events to Chartboost, only once initialized, and to
 * GalvoVik.
 */
public class SCActivity extends LoaderActivity {
	/**
	 * Assigned before super.onCreate, so the reference is already in place while the base class
	 * sets itself up.
	 */
	public static SCActivity mSCActivity;
	/**
	 * While this is false, every Chartboost call in this activity is skipped.
	 */
	public static boolean mChartboostInitialized = false;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 9845 is consumed here and never reaches the base class; any other code
		// falls through to LoaderActivity's handling.
		switch (requestCode) {
		// request code used when the Fyber offer wall is launched
		case 9845:
			SCFyber.offerWallClosed();
			return;

		default:
			super.onActivityResult(requestCode, resultCode, intent);
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mSCActivity = this;
		super.onCreate(savedInstanceState);
	}

	public void log(final String log) {
		Log.e("SCActivity", log);
	}

	public void log_exception(final Throwable exception) {
		Log.e("SCActivity", "Exception", exception);
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			if (mChartboostInitialized) {
				Chartboost.onStart(this);
			}
		} catch (Throwable e) {
			log("Exception in onStart()");
			log_exception(e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (mChartboostInitialized) {
				Chartboost.onResume(this);
			}
			// GalvoVik checks its own initialized flag, so it is called without a guard.
			GalvoVik.onResume(this);
		} catch (Throwable e) {
			log("Exception in onResume()");
			log_exception(e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			if (mChartboostInitialized) {
				Chartboost.onPause(this);
			}
			GalvoVik.onPause(this);
		} catch (Throwable e) {
			log("Exception in onPause()");
			log_exception(e);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			if (mChartboostInitialized) {
				Chartboost.onStop(this);
			}
		} catch (Throwable e) {
			log("Exception in onStop()");
			log_exception(e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mChartboostInitialized) {
				Chartboost.onDestroy(this);
			}
			// Release runs after the base class's onDestroy, so the SDK is torn down last.
			GalvoVik.release(this);
		} catch (Throwable e) {
			log("Exception in onDestroy()");
			log_exception(e);
		}
	}

	@Override
	public void onBackPressed() {
		// retval stays false when Chartboost is not initialized or throws, so the default back
		// handling runs; only a true result from Chartboost suppresses it.
		boolean retval = false;
		try {
			if (mChartboostInitialized) {
				retval = Chartboost.onBackPressed();
			}
		} catch (Throwable e) {
			log("Exception in onBackPressed()");
			log_exception(e);
		}

		if (!retval)
			super.onBackPressed();
	}
}
