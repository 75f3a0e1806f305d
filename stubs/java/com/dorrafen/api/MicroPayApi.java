package com.dorrafen.api;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the micro-pay (no password) setting. Every call answers that the service is unavailable.
 */
public class MicroPayApi {

	public static void setMicroPay(String maxAmount, String status, String payPassword, String userId,
			ApiCallback<String> callback) {
		ApiCallback.unavailable(callback);
	}
}
