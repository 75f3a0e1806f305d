/*
 * Click listener that finishes ChangePayPwdForgetActivity when its view is clicked, removing that
 * screen from the back stack.
 */
package com.leaf.activity;

import android.view.View;

class PayPwdForgetBackListener implements View.OnClickListener {

	final ChangePayPwdForgetActivity activity;
	
	PayPwdForgetBackListener(ChangePayPwdForgetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
