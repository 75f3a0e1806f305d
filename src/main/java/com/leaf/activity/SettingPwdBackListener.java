/*
 * Click handler that closes the password-change screen it was built with whenever the view is
 * clicked.
 */
package com.leaf.activity;

import android.view.View;

class SettingPwdBackListener implements View.OnClickListener {

	final SettingPwdChangeActivity activity;
	
	SettingPwdBackListener(SettingPwdChangeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Ends the activity so the user returns to the previous screen.
		activity.finish();
	}
	
}
