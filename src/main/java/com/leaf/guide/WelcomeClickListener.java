/*
 * Sends the user from the guide's start button to the login page through AppUtils, given the
 * welcome activity.
 */
package com.leaf.guide;

import android.view.View;

import com.leaf.util.AppUtils;

/**
 * 引导页"开始"按钮: 进入登录页
 */
class WelcomeClickListener implements View.OnClickListener {
	final WelcomeActivity activity;

	WelcomeClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.gotoLoginPage(activity);
	}
}
