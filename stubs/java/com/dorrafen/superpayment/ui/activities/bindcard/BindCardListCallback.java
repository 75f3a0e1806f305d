package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.bindcardinput.BindCardListFragment;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the empty card list asks the card manager to add a card.
 */
class BindCardListCallback implements BindCardListFragment.ListCallback {
	final BindCardManagerFragment fragment;

	BindCardListCallback(BindCardManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAddCard() {
		fragment.routeToCardPage();
	}
}
