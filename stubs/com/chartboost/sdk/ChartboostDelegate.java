/*
 * Declares interstitial and more-apps callbacks, each keyed by location; the should-methods answer
 * with a boolean.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Stand-in for Chartboost's delegate: the events that the Chartboost stand-in gives.
 */
public interface ChartboostDelegate {
	boolean shouldRequestInterstitial(String location);

	boolean shouldDisplayInterstitial(String location);

	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location, CBImpressionError error);

	void didDismissInterstitial(String location);

	void didCloseInterstitial(String location);

	void didClickInterstitial(String location);

	void didDisplayInterstitial(String location);

	boolean shouldRequestMoreApps(String location);

	boolean shouldDisplayMoreApps(String location);

	void didFailToLoadMoreApps(String location, CBImpressionError error);

	void didCacheMoreApps(String location);

	void didDismissMoreApps(String location);

	void didCloseMoreApps(String location);

	void didClickMoreApps(String location);

	void didDisplayMoreApps(String location);
}
