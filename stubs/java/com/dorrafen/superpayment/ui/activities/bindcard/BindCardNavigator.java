package com.dorrafen.superpayment.ui.activities.bindcard;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the page that follows an accepted card number; the
 * stand-in binds nothing, so it leads to the card manager.
 */
public class BindCardNavigator {

	public static Fragment create() {
		return BindCardManagerFragment.newInstance();
	}
}
