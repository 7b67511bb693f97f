/*
 * Native-callable wrappers over Google Analytics and the advertising ID.
 * s3eGooglePlayServices__GAInit builds the GoogleAnalytics instance and a tracker for the given
 * key, and only then sets the availability flag. Until that flag is set, every tracking, dispatch
 * and custom-field call does nothing. Exceptions from tracking are caught and logged. The
 * advertising ID is returned through a native callback, and if the lookup fails no callback
 * happens at all.
 */
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ideaworks3d.marmalade.LoaderActivity;

class s3eGooglePlayServices {
	/**
	 * Set only after both the instance and the tracker exist, so the guarded methods never reach a
	 * null mTracker or mGA.
	 */
	private boolean mGoogleAnalyticsAvailable = false;
	GoogleAnalytics mGA;
	Tracker mTracker;
	private static native void native_callback_advertising_id(String val);

	/**
	 * Does nothing; Analytics setup happens in s3eGooglePlayServices__GAInit.
	 */
	public void s3eGooglePlayServices__init() {
	}

	public void s3eGooglePlayServices__AdvertisingId() {
		try {
			// Any throwable from this lookup is swallowed without logging, so native code then
			// gets no callback.
			AdvertisingIdClient.Info info = AdvertisingIdClient
					.getAdvertisingIdInfo(LoaderActivity.m_Activity
							.getBaseContext());
			native_callback_advertising_id(info.getId());
		} catch (Throwable e) {
		}
	}

	public void s3eGooglePlayServices__GATrackPageView(String pageView) {
		if (mGoogleAnalyticsAvailable)
			try {
				// The screen name stays on the tracker, so later hits from this tracker carry it
				// too.
				mTracker.setScreenName(pageView);
				mTracker.send(new HitBuilders.ScreenViewBuilder().build());
			} catch (Throwable e) {
				log_exception(e);
			}
	}

	public void s3eGooglePlayServices__GATrackEvent(final String category,
			final String action, final String label, final int value) {
		if (mGoogleAnalyticsAvailable)
			try {
				mTracker.send(new HitBuilders.EventBuilder().setCategory(
						category).setAction(action).setLabel(label).setValue(
						value).build());
			} catch (Throwable e) {
				log_exception(e);
			}
	}

	public void s3eGooglePlayServices__GASetCustomDimension(final int index,
			final String dimension) {
		if (mGoogleAnalyticsAvailable)
			try {
				// The dimension is attached to a screen-view hit, which also carries the tracker's
				// current screen name.
				mTracker.send(new HitBuilders.ScreenViewBuilder()
						.setCustomDimension(index, dimension).build());
			} catch (Throwable e) {
				log_exception(e);
			}
	}

	public void s3eGooglePlayServices__GASetCustomMetric(final int index,
			final String metric) {
		if (mGoogleAnalyticsAvailable)
			try {
				mTracker.send(new HitBuilders.ScreenViewBuilder()
						.setCustomMetric(index, Float.parseFloat(metric))
						.build());
			} catch (Throwable e) {
				log_exception(e);
			}
	}

	public void s3eGooglePlayServices__GASetLocalDispatchPeriod(
			final int dispatchPeriod) {
		if (mGoogleAnalyticsAvailable)
			try {
				// The period is in seconds, passed through unchanged.
				mGA.setLocalDispatchPeriod(dispatchPeriod);
			} catch (Throwable e) {
				log_exception(e);
			}
	}

	public void s3eGooglePlayServices__GADispatch() {
		if (mGoogleAnalyticsAvailable)
			try {
				mGA.dispatchLocalHits();
			} catch (Throwable e) {
				log_exception(e);
			}
	}

	public void s3eGooglePlayServices__GAInit(final String key) {
		try {
			mGA = GoogleAnalytics.getInstance(LoaderActivity.m_Activity
					.getBaseContext());
			mTracker = mGA.newTracker(key);
			mGoogleAnalyticsAvailable = true;
		} catch (Throwable e) {
			log_exception(e);
		}
	}

	public void log(final String log) {
		Log.e("s3eGooglePlayServices", log);
	}

	public static void log_exception(final Throwable exception) {
		Log.e("s3eGooglePlayServices", "Exception", exception);
	}
}
