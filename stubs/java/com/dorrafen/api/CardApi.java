package com.dorrafen.api;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): unbinding a card. No card processing here: every call answers that the service is unavailable.
 */
public class CardApi {

	public static void unbindCard(String pactNo, String userId, ApiCallback<String> callback) {
		ApiCallback.unavailable(callback);
	}
}
