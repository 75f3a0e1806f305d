package com.dorrafen.bindcardinput;

import android.view.View;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the clear button of the card field.
 */
class ClearClickListener implements View.OnClickListener {
	final BankCardInputFragment fragment;

	ClearClickListener(BankCardInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.clearInput();
	}
}
