/*
 * Keeps one XMPP connection for the app behind a lazily created singleton. connect builds a
 * configuration from system properties, connects, attaches the listener and only then publishes
 * the connection. login stores the credentials and callback and runs the attempt on a LoginThread.
 * reconnect reuses those stored values, and disconnect clears the field before closing.
 */
package com.leaf.connection;

import com.leaf.myleaffinance.MyApplication;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

/**
 * openfire(XMPP)连接管理, 单例.
 * 服务器地址和端口由系统属性 creditmate.xmpp.host / creditmate.xmpp.port 设置 (默认本机 5222).
 */
public class ConnectionManager {

	private static ConnectionManager instance;

	XMPPConnection connection;
	// 上次登录的帐号, 断线重连时使用
	private String username, password;
	private ActionCallback callback;
	private final XmppConnectionListener connectionListener = new XmppConnectionListener();

	/**
	 * synchronized so two threads making the first call cannot create two instances.
	 */
	public static synchronized ConnectionManager getInstance() {
		if (instance == null) {
			instance = new ConnectionManager();
		}
		return instance;
	}

	/** 连接服务器, 成功返回 true (在子线程中调用) */
	boolean connect() {
		try {
			ConnectionConfiguration config = new ConnectionConfiguration(
					System.getProperty("creditmate.xmpp.host", "127.0.0.1"),
					Integer.parseInt(System.getProperty("creditmate.xmpp.port", "5222")));
			// 连上后才赋给 connection: 连接中另一线程报告的旧连接断开不会再触发一次重连
			XMPPConnection connecting = new XMPPConnection(config);
			connecting.connect();
			connecting.addConnectionListener(connectionListener);
			connection = connecting;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			connection = null;
			return false;
		}
	}

	/** 在子线程中连接并登录 */
	public void login(String username, String password, ActionCallback callback) {
		this.username = username;
		this.password = password;
		this.callback = callback;
		new LoginThread(this, new LoginAttempt(this, username, password, callback)).start();
	}

	/** 断线重连: 主动断开或用户已退出时不重连; 读写两个线程都报告同一次断开时只重连一次 */
	public synchronized void reconnect() {
		// Example: a drop leaves connection set but not connected, so the first caller nulls it
		// and logs in again; a second caller, waiting on the same lock, then finds null and
		// returns.
		if (connection != null && !connection.isConnected() && username != null && MyApplication.currentUser != null) {
			connection = null;
			login(username, password, callback);
		}
	}

	/** 主动断开连接 */
	public void disconnect() {
		// The field is cleared before the close, so a reconnect check made during the close finds
		// null and does nothing.
		XMPPConnection closing = connection;
		connection = null;
		if (closing != null) {
			closing.disconnect();
		}
	}
}
