/*
 * Declares no exceptions, unlike the real getAdvertisingIdInfo, which throws checked ones.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Google Play services' advertising id, which needs the services on a device: one
 * random id a run.
 */
public class AdvertisingIdClient {
	private static final Info info = new Info(UUID.randomUUID().toString());

	public static Info getAdvertisingIdInfo(Context context) {
		return info;
	}

	public static final class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
