/*
 * Dialog confirm handler that shows and stores the entered card number and, for long enough input,
 * also derives the sex field.
 */
package com.xm.auth;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 身份证证件号码输入回调
 */
class CardNoInputDialogListener implements DialogInterface.OnClickListener {
	private final EditText input;//输入框
	
	final AuthResultIdActivity activity;
	
	CardNoInputDialogListener(AuthResultIdActivity activity,EditText input){
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String result = this.input.getText().toString();
		activity.numberView.setText(result);
		activity.idFields.put("cardno", result);
		// Only input longer than 10 characters sets sex: an odd second-to-last digit gives 男 and
		// anything else 女, so "...1234" with 3 gives 男; shorter input leaves any earlier sex value
		// as it was.
		if(result.length() > 10){
			activity.idFields.put("sex", "13579".contains(result.charAt(result.length()-2)+"")?"男":"女" );
		}
	}
	}
