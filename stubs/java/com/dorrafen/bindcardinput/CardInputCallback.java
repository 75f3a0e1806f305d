package com.dorrafen.bindcardinput;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): what the page holding the card-number input hears from it.
 */
public interface CardInputCallback {

	void onCardNotSupported();
}
