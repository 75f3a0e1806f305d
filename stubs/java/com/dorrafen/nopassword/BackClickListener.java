package com.dorrafen.nopassword;

import android.view.View;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the back button of the micro-pay setting.
 */
class BackClickListener implements View.OnClickListener {
	final NoPasswordSettingFragment fragment;

	BackClickListener(NoPasswordSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackPressed();
	}
}
