/*
 * Forwards the offer wall's closing to native code; offerWallClosed keeps no state and only calls
 * the native method.
 */
package com.SCFyber;

/**
 * Fyber offer wall bridge. SCActivity reports here when the wall's activity returns, and the event
 * goes on to native code.
 */
public class SCFyber {
	private static native void native_callback_offerwall_closed();

	public static void offerWallClosed() {
		native_callback_offerwall_closed();
	}
}
