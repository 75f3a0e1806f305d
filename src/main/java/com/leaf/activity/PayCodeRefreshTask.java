/*
 * TimerTask that asks TwoPayCodeActivity for a new QR code each time it fires; it runs on the
 * Timer's own thread, not the UI thread.
 */
package com.leaf.activity;

import java.util.TimerTask;

class PayCodeRefreshTask extends TimerTask {

	final TwoPayCodeActivity activity;
	
	PayCodeRefreshTask(TwoPayCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.requestQrCode();
	}

}
