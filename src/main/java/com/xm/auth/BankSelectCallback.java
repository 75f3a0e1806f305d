/*
 * Applies a bank chosen in a string picker: it shows and stores the name, takes the item as
 * bankCode and sets bankSupported to true.
 */
package com.xm.auth;

import com.zenbedor.publib.datepicker.StringItemCallback;

/**
 * 银行
 */
class BankSelectCallback implements StringItemCallback {
	final AuthResultBankActivity activity;//Activity
	
	BankSelectCallback(AuthResultBankActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String name, String item) {
		activity.bankTypeView.setText(name);
		activity.bankName = name;
		activity.bankCode = item;
		activity.bankSupported = true;
	}
}
