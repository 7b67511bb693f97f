package com.supersonicads.sdk.listeners;

/**
 * Stand-in for Supersonic's offer wall listener: the events the publisher stand-in gives.
 */
public interface OnOfferWallListener {
	void onOWShowSuccess();

	void onOWShowFail(String error);

	boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

	void onGetOWCreditsFailed(String error);

	void onOWAdClosed();

	void onOWGeneric(String arg0, String arg1);
}
