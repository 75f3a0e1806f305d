/*
 * Order screen with two tabs that swap fragments into the rl_replace_fragment container: the
 * scan-code tab shows a GoodsListFragment and the fill-in tab shows a GoodsFillInFragment.
 * initViews shows the tab named by tabType when the content view is built. Later tab clicks
 * replace the current fragment with the kept instance of the other. Confirm opens
 * ClerkInputGoodsMoneyActivity and finishes this screen.
 */
package com.xm.agt.clerk.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.clerk.goods.GoodsFillInFragment;
import com.xm.agt.clerk.goods.GoodsListFragment;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

public class ClerkPushOrderActivity extends AgentBaseActivity {
	private RelativeLayout scanCodeLayout, fillInLayout, replaceLayout;
	private TextView confirmText;
	private GoodsFillInFragment fillInFragment;
	private GoodsListFragment scanCodeFragment;
	/**
	 * 1 selects the scan-code list on start and 2 the fill-in form; no other value adds a
	 * fragment.
	 */
	private int tabType = 1;

	@Override
	protected View createContentView() {
		View orderView = layoutInflater.inflate(ResLayout.xm_activity_clerk_cashier_order, null);

		scanCodeLayout = (RelativeLayout) orderView.findViewById(ViewIds.rl_scan_code);
		fillInLayout = (RelativeLayout) orderView.findViewById(ViewIds.rl_fill_in);
		confirmText = (TextView) orderView.findViewById(ViewIds.tv_confirm_order);
		replaceLayout = (RelativeLayout) orderView.findViewById(ViewIds.rl_replace_fragment);

		scanCodeLayout.setOnClickListener(ClerkPushOrderActivity.this);
		fillInLayout.setOnClickListener(ClerkPushOrderActivity.this);
		confirmText.setOnClickListener(ClerkPushOrderActivity.this);

		initViews();
		return orderView;
	}

	@Override
	protected void setupTitleBar(ImageView barLeftIV, TextView barTitle, ImageView barRightIV, TextView barRightTV, TextView tvExtra) {
		tvExtra.setVisibility(View.GONE);
		barRightIV.setVisibility(View.GONE);
		barRightTV.setVisibility(View.GONE);
		barTitle.setText("下单");
	}

	@Override
	protected void loadData() {
	}

	protected void initViews() {
		// Both fragments are created up front, so onClick can reuse the same instances when
		// switching tabs.
		fillInFragment = new GoodsFillInFragment();
		scanCodeFragment = new GoodsListFragment();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (tabType == 1) {
			if (scanCodeFragment == null) {
				scanCodeFragment = new GoodsListFragment();
			}

			transaction.replace(ViewIds.rl_replace_fragment, scanCodeFragment);
			transaction.commit();
		}
		if (tabType == 2) {
			if (fillInFragment == null) {
				fillInFragment = new GoodsFillInFragment();
			}

			transaction.replace(ViewIds.rl_replace_fragment, fillInFragment);
			transaction.commit();
		}
	}

	@Override
	public void onClick(View v) {
		// A fresh transaction is begun on every click but committed only in the tab branches,
		// since a transaction can be committed only once.
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (v.getId() == ViewIds.tv_confirm_order) {
			startWithAnim(new Intent(this, ClerkInputGoodsMoneyActivity.class));
			// Finishing after starting the next screen keeps back navigation from returning to
			// this order screen.
			this.finish();
		}
		if (v.getId() == ViewIds.rl_fill_in) {
			if (fillInFragment == null) {
				fillInFragment = new GoodsFillInFragment();
			}

			// replace removes whichever fragment is in the container before adding this one; the
			// removed instance stays in its field for the next switch.
			transaction.replace(ViewIds.rl_replace_fragment, fillInFragment);
			transaction.commit();
		}
		if (v.getId() == ViewIds.rl_scan_code) {
			if (scanCodeFragment == null) {
				scanCodeFragment = new GoodsListFragment();
			}

			transaction.replace(ViewIds.rl_replace_fragment, scanCodeFragment);
			transaction.commit();
		}
	}
}
