package com.dorrafen.bindcardinput;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): told whether the entered card number was accepted by the BIN lookup.
 */
public interface BankCardListener {

	void onCardChecked(boolean valid);
}
