package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dorrafen.bindcardinput.BindCardListFragment;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the scroll view of the card manager, holding its card list.
 */
public class SuperScrollView extends ScrollView {
	private BindCardListFragment bindCardsListFragment;

	public SuperScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBindCardsListFragment(BindCardListFragment fragment) {
		bindCardsListFragment = fragment;
	}
}
