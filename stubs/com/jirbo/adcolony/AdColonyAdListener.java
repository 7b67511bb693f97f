package com.jirbo.adcolony;

/**
 * Stand-in for AdColony's ad listener: the events of one attempt to show an ad.
 */
public interface AdColonyAdListener {
	void onAdColonyAdStarted(AdColonyAd ad);

	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
