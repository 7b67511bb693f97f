/*
 * One shared instance queues every tracker's hits; the period is only logged and never starts a
 * dispatch.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Replacement for Google Analytics: hits are queued here and dispatching writes them to the log
 * instead of a server.
 */
public class GoogleAnalytics {
	static final String TAG = "GoogleAnalytics";
	private static GoogleAnalytics instance;
	final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private int dispatchPeriod;

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
		dispatchPeriod = dispatchPeriodInSeconds;
		Log.i(TAG, "local dispatch period " + dispatchPeriod);
	}

	public void dispatchLocalHits() {
		for (Map<String, String> hit : hits)
			Log.i(TAG, "hit " + hit);
		hits.clear();
	}
}
