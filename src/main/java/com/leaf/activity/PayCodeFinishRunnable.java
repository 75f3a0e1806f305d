/*
 * Runnable that finishes the TwoPayCodeActivity reached through its PayCodeCallback; it is posted
 * after a failed QR request.
 */
package com.leaf.activity;

class PayCodeFinishRunnable implements Runnable {

	final PayCodeCallback callback;
	
	PayCodeFinishRunnable(PayCodeCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.finish();
	}

}
