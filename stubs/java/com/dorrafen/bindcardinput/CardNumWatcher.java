package com.dorrafen.bindcardinput;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): hands each change of the card number to the input page.
 */
class CardNumWatcher implements TextWatcher {
	final BankCardInputFragment fragment;

	CardNumWatcher(BankCardInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.valid = false;
		fragment.scheduleQuery(s);
	}
}
