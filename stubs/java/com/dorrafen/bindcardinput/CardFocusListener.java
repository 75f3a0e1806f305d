package com.dorrafen.bindcardinput;

import android.view.View;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): when the card field loses focus with at least nine digits
 * and no accepted result, looks the card up at once.
 */
class CardFocusListener implements View.OnFocusChangeListener {
	final BankCardInputFragment fragment;

	CardFocusListener(BankCardInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String number = fragment.getCardNumber();
		if (!hasFocus && !fragment.valid && number.length() >= 9) {
			fragment.requestBankInfo(number);
		}
	}
}
