/*
 * Last step of the validity period input: the picked end date is shown together with the start
 * date, and only the end date is stored.
 */
package com.xm.auth;

import com.zenbedor.publib.datepicker.ValueCallback;

//输入日期之后的结果
class ValidityResultCallback implements ValueCallback {
	final ValidityPickerRunnable owner;
	
	private final String label;//起始日期
	
	ValidityResultCallback(ValidityPickerRunnable owner, String label){
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void onPicked(String value) {
		// Writes start and end joined by a hyphen into dateView, so start "S" with end "E" shows
		// "S-E"; validDate2 keeps only "E".
		this.owner.owner.activity.dateView.setText(new StringBuilder(String.valueOf(this.label)).append("-").append(value).toString());
		this.owner.owner.activity.validDate2 = value;
	}
}
