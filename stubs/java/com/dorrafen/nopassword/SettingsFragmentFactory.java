package com.dorrafen.nopassword;

import android.support.v4.app.Fragment;

import com.dorrafen.superpayment.ui.activities.pmt.PayPasswordFragment;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the pay-password settings page.
 */
class SettingsFragmentFactory {

	static Fragment newInstance() {
		return PayPasswordFragment.newInstance(null, false);
	}
}
