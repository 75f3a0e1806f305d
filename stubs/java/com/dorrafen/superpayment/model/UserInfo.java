package com.dorrafen.superpayment.model;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the SDK user (micro-pay status "1" on / "0" off, limit, bound cards).
 */
public class UserInfo {
	private final String userId;
	private String microPayStatus = "0";
	private String microMaxAmount;
	private int bindCardCount;

	public UserInfo(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public String getMicroPayStatus() {
		return microPayStatus;
	}

	public void setMicroPayStatus(String microPayStatus) {
		this.microPayStatus = microPayStatus;
	}

	public String getMicroMaxAmount() {
		return microMaxAmount;
	}

	public void setMicroMaxAmount(String microMaxAmount) {
		this.microMaxAmount = microMaxAmount;
	}

	public int getBindCardCount() {
		return bindCardCount;
	}

	public void setBindCardCount(int bindCardCount) {
		this.bindCardCount = bindCardCount;
	}
}
