/*
 * Maps the title-bar back arrow to the activity's own goBack, so each page decides what back
 * means.
 */
package com.xm.credit.activity;

import android.view.View;

/**
 * 标题栏左侧返回箭头: 返回上一步
 */
class CreditBaseClickListener implements View.OnClickListener {
	final BaseCreditActivity activity;

	CreditBaseClickListener(BaseCreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
