package com.jirbo.adcolony;

/**
 * Stand-in for an AdColony ad: how its last attempt to show ended.
 */
public class AdColonyAd {
	boolean shown, notShown, skipped, canceled, noFill;

	public boolean shown() {
		return shown;
	}

	public boolean notShown() {
		return notShown;
	}

	public boolean skipped() {
		return skipped;
	}

	public boolean canceled() {
		return canceled;
	}

	public boolean noFill() {
		return noFill;
	}
}
