package com.dorrafen.nopassword;

import android.view.View;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the limit line of the micro-pay setting opens the pay-password settings.
 */
class LimitClickListener implements View.OnClickListener {
	final NoPasswordSettingFragment fragment;

	LimitClickListener(NoPasswordSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openPasswordSettings();
	}
}
