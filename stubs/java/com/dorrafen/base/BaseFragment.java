package com.dorrafen.base;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the fragment base under the name the card-input screen uses
 * (the same as com.dorrafen.superpayment.ui.activities.BaseFragment; setLayout is setContentLayout).
 */
public abstract class BaseFragment extends com.dorrafen.superpayment.ui.activities.BaseFragment {

	public void setLayout(int layoutId) {
		setContentLayout(layoutId);
	}
}
