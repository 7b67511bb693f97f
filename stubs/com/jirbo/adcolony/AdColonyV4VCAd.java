package com.jirbo.adcolony;

import android.util.Log;

/**
 * Stand-in for an AdColony rewarded video: a configured zone plays it to the end and rewards
 * the user; another zone has nothing to show.
 */
public class AdColonyV4VCAd extends AdColonyAd {
	private final String zone;
	private AdColonyAdListener listener;

	public AdColonyV4VCAd(String zoneId) {
		zone = zoneId;
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener adListener) {
		listener = adListener;
		return this;
	}

	public void show() {
		Log.i(AdColony.TAG, "show V4VC zone " + zone);
		if (AdColony.zones.contains(zone)) {
			listener.onAdColonyAdStarted(this);
			for (AdColonyV4VCListener v4vcListener : AdColony.v4vcListeners)
				v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward(true, "credits", 1));
			shown = true;
		} else {
			notShown = true;
			noFill = true;
		}
		listener.onAdColonyAdAttemptFinished(this);
		if (shown)
			AdColony.availabilityChange(false, zone);
	}
}
