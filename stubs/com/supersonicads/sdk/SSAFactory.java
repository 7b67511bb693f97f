package com.supersonicads.sdk;

import android.app.Activity;

/**
 * Stand-in for Supersonic's factory: one publisher a run.
 */
public class SSAFactory {
	private static SSAPublisher publisher;

	public static SSAPublisher getPublisherInstance(Activity activity) {
		if (publisher == null)
			publisher = new SSAPublisher();
		return publisher;
	}
}
