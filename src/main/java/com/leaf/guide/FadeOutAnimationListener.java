/*
 * When the splash fade-out animation ends, it posts a FirstLaunchTask on a new Handler to run
 * after SplashActivity.delayMillis, 1500 ms unless changed.
 */
package com.leaf.guide;

import android.os.Handler;
import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
	final SplashActivity activity;
	FadeOutAnimationListener(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		Handler handler = new Handler();
		handler.postDelayed(new FirstLaunchTask(this), SplashActivity.delayMillis);
	}
}
