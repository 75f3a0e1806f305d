/*
 * Posted from SplashActivity.onCreate to run its version check once the delay expires.
 */
package com.leaf.guide;

class CheckVersionRunnable implements Runnable {
	final SplashActivity activity;
	CheckVersionRunnable(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void run() {
		activity.checkVersion();
	}
}
