/*
 * Runs ConnectionManager.connect on its own thread and reports the boolean result through a
 * LoginCallback, such as LoginAttempt.
 */
package com.leaf.connection;

class LoginThread extends Thread {
	private final LoginCallback callback;
	final ConnectionManager manager;

	LoginThread(ConnectionManager manager, LoginCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	public void run() {
		if (manager.connect()) {
			callback.onSuccess();
		} else {
			callback.onFailure();
		}
	}

}
