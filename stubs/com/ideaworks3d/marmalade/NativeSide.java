/*
 * Each nested class, as a Robolectric shadow, replaces the native methods of the named class with
 * a recorder; calls is static and grows until cleared.
 */
package com.ideaworks3d.marmalade;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Marmalade's native side: Robolectric shadows of the extensions' native callbacks.
 * Each call is kept in calls as a line of text and printed.
 */
public class NativeSide {
	public static final List<String> calls = new ArrayList<String>();

	static void call(String className, String method, Object... args) {
		// No arguments give an empty pair, as in SCFyber.native_callback_offerwall_closed[].
		String line = className + "." + method + Arrays.toString(args);
		calls.add(line);
		System.out.println("native: " + line);
	}

	@Implements(className = "SCAdColony")
	public static class AdColony {
		@Implementation
		protected static void native_callback_reward(boolean success, String name, int amount) {
			call("SCAdColony", "native_callback_reward", success, name, amount);
		}

		@Implementation
		protected static void native_callback_adstatus(int status) {
			call("SCAdColony", "native_callback_adstatus", status);
		}

		@Implementation
		protected static void native_callback_availability(boolean available) {
			call("SCAdColony", "native_callback_availability", available);
		}
	}

	@Implements(className = "SCChartboost")
	public static class Chartboost {
		@Implementation
		protected static void native_callback_status(String location, int type) {
			call("SCChartboost", "native_callback_status", location, type);
		}
	}

	@Implements(className = "com.GalvoVik.GalvoVik")
	public static class GalvoVik {
		@Implementation
		protected static void native_callback_ow_status(int status, String message) {
			call("GalvoVik", "native_callback_ow_status", status, message);
		}

		@Implementation
		protected static void native_callback_ow_result_success(int credits, int totalCredits,
				boolean totalCreditsFlag) {
			call("GalvoVik", "native_callback_ow_result_success", credits, totalCredits,
					totalCreditsFlag);
		}

		@Implementation
		protected static void native_callback_ow_result_error(String error) {
			call("GalvoVik", "native_callback_ow_result_error", error);
		}
	}

	@Implements(className = "s3eGooglePlayServices")
	public static class GooglePlayServices {
		@Implementation
		protected static void native_callback_advertising_id(String id) {
			call("s3eGooglePlayServices", "native_callback_advertising_id", id);
		}
	}

	@Implements(className = "com.SCFyber.SCFyber")
	public static class Fyber {
		@Implementation
		protected static void native_callback_offerwall_closed() {
			call("SCFyber", "native_callback_offerwall_closed");
		}
	}
}
