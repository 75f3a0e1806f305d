/*
 * Second stage of login: once the connection is made, it logs in on the manager's connection with
 * the stored credentials, publishes that connection to MyApplication.xmppConnection, and turns
 * every outcome into an ActionCallback call.
 */
package com.leaf.connection;

import com.leaf.myleaffinance.MyApplication;

import org.jivesoftware.smack.XMPPException;

class LoginAttempt implements LoginCallback {

	private final String username;
	private final String password;
	private final ActionCallback callback;
	final ConnectionManager manager;

	LoginAttempt(ConnectionManager manager, final String username, final String password,
			final ActionCallback callbackListener) {
		this.manager = manager;
		this.username = username;
		this.password = password;
		this.callback = callbackListener;
	}

	@Override
	public void onSuccess() {
		try {
			if (manager.connection != null) {
				// The connection is published and success reported only after login returns
				// without throwing; any exception lands in a catch and becomes onError with its
				// message appended.
				manager.connection.login(username, password);
				MyApplication.xmppConnection = manager.connection;
				if(callback != null) {
					callback.onSuccess();
				}
			} else {
				if(callback != null) {
					callback.onError("登录失败！");
				}
			}
		} catch (XMPPException e) {
			e.printStackTrace();
			if(callback != null) {
				callback.onError("登录失败！" + e.getMessage());
			}
		} catch(Exception e) {
			e.printStackTrace();
			if(callback != null) {
				callback.onError("登录失败！" + e.getMessage());
			}
		}
	}

	@Override
	public void onFailure() {
		if(callback != null) {
			callback.onError("连接openfire服务器失败");
		}
	}
}
