/*
 * Each send copies the params and adds tid and screen, even when null.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for a Google Analytics tracker: it stamps each hit with its id and screen and
 * queues it.
 */
public class Tracker {
	private final GoogleAnalytics analytics;
	private final String trackingId;
	private String screenName;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("tid", trackingId);
		hit.put("screen", screenName);
		analytics.hits.add(hit);
	}
}
