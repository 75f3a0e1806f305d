/*
 * Once the start date of the validity period is picked, it waits 500 ms on the calling thread's
 * looper and then runs ValidityPickerRunnable to ask for the end date.
 */
package com.xm.auth;

import android.os.Handler;

import com.zenbedor.publib.datepicker.ValueCallback;

/**
 * 证件背面有效期起始日期选择之后
 */
class IdBackValidityPickCallback implements ValueCallback {
	final AuthResultIdbackActivity activity;
	
	IdBackValidityPickCallback(AuthResultIdbackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPicked(String value) {
		new Handler().postDelayed(new ValidityPickerRunnable(this, value), 500);
	}
}
