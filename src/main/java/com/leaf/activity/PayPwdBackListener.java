/*
 * Click listener that finishes ChangePayPswActivity, leaving the pay password screen without
 * sending anything.
 */
package com.leaf.activity;

import android.view.View;

class PayPwdBackListener implements View.OnClickListener {

	final ChangePayPswActivity activity;
	
	PayPwdBackListener(ChangePayPswActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
