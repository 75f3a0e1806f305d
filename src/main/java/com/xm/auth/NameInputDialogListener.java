/*
 * Dialog confirm handler for the ID result screen: it shows the entered name in nameView and
 * stores it under the "name" key of idFields.
 */
package com.xm.auth;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 身份证姓名选择输入回调
 */
class NameInputDialogListener implements DialogInterface.OnClickListener {
	private final EditText input;//输入框

	final AuthResultIdActivity activity;

	NameInputDialogListener(AuthResultIdActivity activity,EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = this.input.getText().toString();
		activity.nameView.setText(name);
		activity.idFields.put("name", name);
	}
}
