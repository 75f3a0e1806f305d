/*
 * Dialog confirm handler for the ID result screen: it shows the entered ethnicity text in folkView
 * and stores it under the "folk" key of idFields.
 */
package com.xm.auth;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 民族输入弹出窗口回调
 */
class FolkInputDialogListener implements DialogInterface.OnClickListener {
	private final EditText input;//输入框

	final AuthResultIdActivity activity;//Activity

	FolkInputDialogListener(AuthResultIdActivity activity,EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String result = this.input.getText().toString();
		activity.folkView.setText(result);
		activity.idFields.put("folk", result);
	}
}
