package com.jirbo.adcolony;

/**
 * Stand-in for AdColony's availability listener: a zone gained or lost its video.
 */
public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
