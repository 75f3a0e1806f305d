/*
 * Shows the picked birthday string in birthdayView and stores it under the "birthday" key of
 * idFields.
 */
package com.xm.auth;

import com.zenbedor.publib.datepicker.ValueCallback;

class BirthdayPickCallback implements ValueCallback {
	final BirthdayClickListener owner;
	
	BirthdayPickCallback(BirthdayClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onPicked(String birthday) {
		owner.activity.birthdayView.setText(birthday);
		owner.activity.idFields.put("birthday", birthday);
	}
}
