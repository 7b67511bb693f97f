package com.jirbo.adcolony;

/**
 * Stand-in for an AdColony reward: whether it was earned, its currency and amount.
 */
public class AdColonyV4VCReward {
	private final boolean success;
	private final String name;
	private final int amount;

	AdColonyV4VCReward(boolean success, String name, int amount) {
		this.success = success;
		this.name = name;
		this.amount = amount;
	}

	public boolean success() {
		return success;
	}

	public String name() {
		return name;
	}

	public int amount() {
		return amount;
	}
}
