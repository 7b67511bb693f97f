/*
 * Keeps cached locations and the shown ad in static fields, so they outlive activities and tests;
 * a location stays cached until shown.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost ad service: nothing is fetched. A cached location holds one ad; a
 * shown ad stays on screen until onBackPressed closes it. Callbacks come at once.
 */
public class Chartboost {
	private static final String TAG = "Chartboost";
	private static ChartboostDelegate delegate;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> moreApps = new HashSet<String>();
	/** Location of the ad on screen, or null. */
	private static String showing;
	private static boolean showingMoreApps;

	/**
	 * Only logs the id here; the real call starts the SDK with it.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "startWithAppId " + appId);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	/** Closes the ad on screen; false when none shows. */
	public static boolean onBackPressed() {
		String location = showing;
		if (location == null)
			return false;
		showing = null;
		if (showingMoreApps) {
			delegate.didDismissMoreApps(location);
			delegate.didCloseMoreApps(location);
		} else {
			delegate.didDismissInterstitial(location);
			delegate.didCloseInterstitial(location);
		}
		return true;
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void showInterstitial(String location) {
		if (!interstitials.contains(location))
			delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayInterstitial(location)) {
			interstitials.remove(location);
			showing = location;
			showingMoreApps = false;
			delegate.didDisplayInterstitial(location);
		}
	}

	public static boolean hasMoreApps(String location) {
		return moreApps.contains(location);
	}

	public static void cacheMoreApps(String location) {
		if (delegate.shouldRequestMoreApps(location)) {
			moreApps.add(location);
			delegate.didCacheMoreApps(location);
		}
	}

	public static void showMoreApps(String location) {
		if (!moreApps.contains(location))
			delegate.didFailToLoadMoreApps(location, CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayMoreApps(location)) {
			moreApps.remove(location);
			showing = location;
			showingMoreApps = true;
			delegate.didDisplayMoreApps(location);
		}
	}
}
