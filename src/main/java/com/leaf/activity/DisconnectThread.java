/*
 * When started, runs the shared XMPP disconnect off the calling thread.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;

class DisconnectThread extends Thread {
	final HomeActivity activity;

	DisconnectThread(HomeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MyApplication.xmppConnection.disconnect();
	}
}
