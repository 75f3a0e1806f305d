package com.dorrafen.api;

import com.dorrafen.superpayment.model.BindCardBin;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the card BIN lookup. No card processing here: every lookup answers that the service is unavailable.
 */
public class CardBinApi {

	public static void queryCardBin(String cardNo, ApiCallback<BindCardBin> callback) {
		ApiCallback.unavailable(callback);
	}
}
