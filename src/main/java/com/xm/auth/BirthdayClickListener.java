/*
 * Each click opens a new date picker titled 出生日期. The picked value goes to a BirthdayPickCallback,
 * which writes it back to this listener's activity.
 */
package com.xm.auth;

import android.view.View;

import com.zenbedor.publib.datepicker.DatePickerPopup;

/**
 * 出生日期点击
 */
class BirthdayClickListener implements View.OnClickListener {
	final AuthResultIdActivity activity;
	
	BirthdayClickListener(AuthResultIdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DatePickerPopup dateDialog = new DatePickerPopup();
		dateDialog.show(activity, "出生日期", new BirthdayPickCallback(this));
	}
}
