/*
 * Zones and listeners sit in static lists; listeners are only ever added, so each registration
 * keeps answering in later tests.
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AdColony ad service: nothing is fetched. Every zone given to configure has a
 * video to show; the other zones have none. Callbacks come at once.
 */
public class AdColony {
	static final String TAG = "AdColony";
	static final List<String> zones = new ArrayList<String>();
	static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
	static final List<AdColonyAdAvailabilityListener> availabilityListeners =
			new ArrayList<AdColonyAdAvailabilityListener>();

	public static void configure(Activity activity, String clientOptions, String appId,
			String... zoneIds) {
		Log.i(TAG, "configure " + appId + " zones " + Arrays.toString(zoneIds));
		zones.clear();
		zones.addAll(Arrays.asList(zoneIds));
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add(listener);
	}

	public static void pause() {
		Log.i(TAG, "pause");
	}

	/** Each zone has a video again. */
	public static void resume(Activity activity) {
		Log.i(TAG, "resume");
		for (String zone : zones)
			availabilityChange(true, zone);
	}

	static void availabilityChange(boolean available, String zone) {
		for (AdColonyAdAvailabilityListener listener : availabilityListeners)
			listener.onAdColonyAdAvailabilityChange(available, zone);
	}
}
