/*
 * Click listener that finishes ChangeLoginPwdActivity, closing the login password screen without
 * sending a request.
 */
package com.leaf.activity;

import android.view.View;

class LoginPwdBackListener implements View.OnClickListener {
	final ChangeLoginPwdActivity activity;
	
	LoginPwdBackListener(ChangeLoginPwdActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
