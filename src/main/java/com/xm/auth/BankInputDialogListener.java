/*
 * Dialog confirm handler for the bank screen: it shows the entered card number in bankNumberView
 * and keeps it in the activity's bankNumber field.
 */
package com.xm.auth;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 银行输入弹出窗口回调
 */
class BankInputDialogListener implements DialogInterface.OnClickListener {
	private final EditText input;//输入框
	
	final AuthResultBankActivity activity;//Activity

	BankInputDialogListener(AuthResultBankActivity activity, EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String result = this.input.getText().toString();
		activity.bankNumberView.setText(result);
		activity.bankNumber = result;
	}
}
