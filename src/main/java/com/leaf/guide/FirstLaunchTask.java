/*
 * Reads the "guide_shown" preference through the splash activity held by the fade-out listener and
 * starts either the guide screen or the login page.
 */
package com.leaf.guide;

import android.content.Intent;

import com.leaf.util.AppUtils;
import com.leaf.util.PrefsUtils;

/**
 * 闪屏结束后进入第一个界面: 首次启动进入引导页, 否则进入登录页
 */
class FirstLaunchTask implements Runnable {
	final FadeOutAnimationListener listener;

	FirstLaunchTask(FadeOutAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		SplashActivity activity = listener.activity;
		if (!PrefsUtils.getBooleanPref(activity, "guide_shown")) {
			// The flag is written before the guide opens, so the guide is shown once even if the
			// user leaves it early.
			PrefsUtils.putBooleanPref(activity, "guide_shown", true);
			activity.startActivity(new Intent(activity, WelcomeActivity.class));
			activity.finish();
		} else {
			AppUtils.gotoLoginPage(activity);
		}
	}
}
