/*
 * Shows a short toast carrying the XMPP connection error text; OpenfireConnectionCallback creates
 * it in onError and runs it on the UI thread.
 */
package com.leaf.activity;

import com.leaf.util.ToastUtils;

class ConnectFailedRunnable implements Runnable {
	final OpenfireConnectionCallback owner;
	private final String error;

	ConnectFailedRunnable(OpenfireConnectionCallback owner, String error) {
		this.owner = owner;
		this.error = error;
	}

	public void run() {
		Thread.currentThread().getName();
		ToastUtils.showShortToast("openfire connected fail:" + this.error);
	}
}
