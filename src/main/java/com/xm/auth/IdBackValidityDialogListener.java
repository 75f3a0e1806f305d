/*
 * Dialog confirm handler for the ID back side screen: it shows the entered text in nameView and
 * keeps it in the activity's authority field.
 */
package com.xm.auth;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 证件背面输入回调
 */
class IdBackValidityDialogListener implements DialogInterface.OnClickListener {
	private final EditText input;//输入框

	final AuthResultIdbackActivity activity;//Activity

	IdBackValidityDialogListener(AuthResultIdbackActivity activity, EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String result = this.input.getText().toString();
		activity.nameView.setText(result);
		activity.authority = result;
	}
}
