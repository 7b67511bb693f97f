/*
 * A later start replaces the kept key; end clears it.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Replacement for the Flurry analytics agent: it keeps the session of one API key and sends
 * nothing.
 */
public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static String sessionKey;

	public static void onStartSession(Context context, String apiKey) {
		if (apiKey == null || apiKey.isEmpty())
			throw new IllegalArgumentException("API key not specified");
		sessionKey = apiKey;
		Log.i(TAG, "session started for " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended for " + sessionKey);
		sessionKey = null;
	}
}
