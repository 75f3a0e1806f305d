/*
 * Dialog confirm handler for the ID result screen: it reads the text typed into the dialog's input
 * box, shows it in addressView and stores it under the "address" key of idFields.
 */
package com.xm.auth;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 地址输入弹出窗口回调
 */
class AddressInputDialogListener implements DialogInterface.OnClickListener {
	private final EditText input;//输入框

	final AuthResultIdActivity activity;//Activity

	AddressInputDialogListener(AuthResultIdActivity activity,EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String result = this.input.getText().toString();
		activity.addressView.setText(result);
		activity.idFields.put("address", result);
	}
	}
