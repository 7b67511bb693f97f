package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Supersonic offer wall service: the wall opens without content and stays open
 * until the activity resumes; no offer earns credits here. Callbacks come at once.
 */
public class SSAPublisher {
	private static final String TAG = "SSAPublisher";
	/** Total credits by user id. */
	private final Map<String, Integer> credits = new HashMap<String, Integer>();
	/** Listener of the open wall, or null. */
	private OnOfferWallListener openWall;

	public void showOfferWall(String appKey, String userId, Map<String, String> extraParams,
			OnOfferWallListener listener) {
		Log.i(TAG, "showOfferWall " + appKey + " for " + userId + " " + extraParams);
		if (appKey == null || appKey.isEmpty())
			listener.onOWShowFail("no application key");
		else if (userId == null || userId.isEmpty())
			listener.onOWShowFail("no user id");
		else {
			openWall = listener;
			listener.onOWShowSuccess();
		}
	}

	public void getOfferWallCredits(String appKey, String userId, OnOfferWallListener listener) {
		if (userId == null || userId.isEmpty())
			listener.onGetOWCreditsFailed("no user id");
		else {
			Integer total = credits.get(userId);
			// The map is never filled, so this always reports 0 credits, unlike Supersonic, which
			// reports what completed offers earned.
			listener.onOWAdCredited(0, total == null ? 0 : total, true);
		}
	}

	/** The user came back: the open wall closes. */
	public void onResume(Activity activity) {
		OnOfferWallListener listener = openWall;
		openWall = null;
		if (listener != null)
			listener.onOWAdClosed();
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void release(Activity activity) {
		Log.i(TAG, "release");
		openWall = null;
	}
}
