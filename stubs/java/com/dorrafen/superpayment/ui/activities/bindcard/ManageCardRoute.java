package com.dorrafen.superpayment.ui.activities.bindcard;

import android.support.v4.app.Fragment;

import com.dorrafen.superpayment.R;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the card page for a user who has a card already;
 * like the add-card page, under its own title.
 */
public class ManageCardRoute extends AddCardRoute {

	public static Fragment newInstance(Class<?> from) {
		return new ManageCardRoute();
	}

	@Override
	int titleRes() {
		return R.string.sp_settings_managercard_titel;
	}
}
