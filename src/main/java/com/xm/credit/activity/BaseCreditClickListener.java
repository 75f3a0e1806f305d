/*
 * Closes the whole credit flow in one step when the title-bar close button is tapped, instead of
 * only the current page.
 */
package com.xm.credit.activity;

import android.view.View;

import com.xm.credit.flow.CreditFlow;

/**
 * 标题栏右侧关闭按钮: 关闭整个授信流程
 */
class BaseCreditClickListener implements View.OnClickListener {
	final BaseCreditActivity activity;

	BaseCreditClickListener(BaseCreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CreditFlow.finishAllActivities();
	}
}
