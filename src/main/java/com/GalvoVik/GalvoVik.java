/*
 * Connects native code to the Supersonic offer wall SDK. GalvoVik__init stores the app key on this
 * instance and gets a publisher that is held statically. The show, credit-query and static
 * lifecycle calls do nothing until that init succeeds. SDK events arrive on this instance as
 * listener callbacks, which forward them to native functions as status codes, credit counts or
 * error strings.
 */
package com.GalvoVik;

import android.app.Activity;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.HashMap;
import java.util.Map;

public class GalvoVik implements OnOfferWallListener {
	private String mAppKey;

	/**
	 * Static so the static lifecycle methods, which the activity calls without an instance, can
	 * reach the same publisher.
	 */
	private static SSAPublisher ssaPub;
	/**
	 * Set only after getPublisherInstance returns without throwing, so a failed init leaves every
	 * guarded method as a silent no-op.
	 */
	private static boolean mInitialized = false;
	/**
	 * Codes 0, 1 and 2 are the first argument to native_callback_ow_status, and the native side
	 * must use the same numbers.
	 */
	private static int GALVOVIK_OW_STATUS_SHOW_SUCCESS = 0;
	private static int GALVOVIK_OW_STATUS_SHOW_FAIL = 1;
	private static int GALVOVIK_OW_STATUS_CLOSED = 2;

	private static native void native_callback_ow_status(final int status,
			final String message);

	private static native void native_callback_ow_result_success(
			final int credits, final int totalCredits,
			final boolean totalCreditsFlag);

	private static native void native_callback_ow_result_error(
			final String error);

	public void GalvoVik__init(final String app_key) {
		try {
			mAppKey = app_key;
			// Obtained from the Marmalade loader's current activity, so init must run after that
			// activity exists.
			ssaPub = SSAFactory
					.getPublisherInstance(LoaderActivity.m_Activity);
			mInitialized = true;
		} catch (Throwable e) {
			log_exception(e);
		}
	}

	public void GalvoVik__offerwall_show(final String user_id) {
		if (mInitialized) {
			try {
				final Map<String, String> extraParams = new HashMap<String, String>();
				extraParams.put("useClientSideCallbacks", "true");

				// Passing this instance as the listener sends the show's outcome back through the
				// onOW callbacks below.
				ssaPub.showOfferWall(mAppKey, user_id, extraParams, this);
			} catch (Throwable e) {
				log_exception(e);
			}
		}
	}

	public void GalvoVik__offerwall_get_user_credits(
			final String user_id) {
		if (mInitialized) {
			try {
				// The answer comes back asynchronously through the listener callbacks, not as a
				// return value.
				ssaPub.getOfferWallCredits(mAppKey, user_id, this);
			} catch (Throwable e) {
				log_exception(e);
			}
		}
	}

	public static void onResume(Activity _activity) {
		if (mInitialized) {
			try {
				ssaPub.onResume(_activity);
			} catch (Throwable e) {
				log_exception(e);
			}
		}
	}
	
	public static void onPause(Activity _activity) {
		if (mInitialized) {
			try {
				ssaPub.onPause(_activity);
			} catch (Throwable e) {
				log_exception(e);
			}
		}
	}
	
	public static void release(Activity _activity) {
		if (mInitialized) {
			try {
				ssaPub.release(_activity);
			} catch (Throwable e) {
				log_exception(e);
			}
		}
	}

	public static void log(final String log) {
		Log.d("GalvoVik", log);
	}

	public static void log_exception(final Throwable exception) {
		Log.e("GalvoVik", "Exception", exception);
	}

	@Override
	public void onOWShowSuccess() {
		// Success and closed carry a null message; only a show failure passes the SDK's error
		// string.
		native_callback_ow_status(GALVOVIK_OW_STATUS_SHOW_SUCCESS, null);
	}

	@Override
	public void onOWShowFail(String error) {
		native_callback_ow_status(GALVOVIK_OW_STATUS_SHOW_FAIL, error);
	}

	@Override
	public boolean onOWAdCredited(int credits, int totalCredits,
			boolean totalCreditsFlag) {
		native_callback_ow_result_success(credits, totalCredits,
				totalCreditsFlag);
		// Always returns true to the SDK, whatever the native side does with the credits.
		return true;
	}

	@Override
	public void onGetOWCreditsFailed(String error) {
		native_callback_ow_result_error(error);
	}

	@Override
	public void onOWAdClosed() {
		native_callback_ow_status(GALVOVIK_OW_STATUS_CLOSED, null);
	}

	/**
	 * Generic events are ignored and reach no native callback.
	 */
	@Override
	public void onOWGeneric(String arg0, String arg1) {
	}
}
