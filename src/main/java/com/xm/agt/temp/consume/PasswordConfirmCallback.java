/*
 * Hands the password typed into the popup straight to WithdrawFragment.requestWithdrawal, which
 * starts the withdrawal request.
 */
package com.xm.agt.temp.consume;

import com.zenbedor.publib.datepicker.PasswordCallback;

class PasswordConfirmCallback implements PasswordCallback {
	@Override
	public void sure(final String s) {
		fragment.requestWithdrawal(s);
	}

	final WithdrawFragment fragment;

	PasswordConfirmCallback(final WithdrawFragment fragment) {
		this.fragment = fragment;
	}
}
