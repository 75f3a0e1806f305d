package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): opens the add or manage card page from the card manager.
 */
class AddCardClickListener implements View.OnClickListener {
	final BindCardManagerFragment fragment;

	AddCardClickListener(BindCardManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.routeToCardPage();
	}
}
