/*
 * Smack connection listener that asks the ConnectionManager singleton to reconnect whenever the
 * connection closes, except when an error close carries the stream conflict message; the three
 * reconnection callbacks do nothing.
 */
package com.leaf.connection;

import android.util.Log;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.publib.util.ToastHelper;

import org.jivesoftware.smack.ConnectionListener;

public class XmppConnectionListener implements ConnectionListener {

	@Override
	public void connectionClosed() {
		Log.e("TaxiConnectionListener", "连接关闭");
		ConnectionManager.getInstance().reconnect();
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		Log.e("TaxiConnectionListener", "与openfire的连接已关闭（可能有同一个账号用另一个手机登录了，也可能网络信号差<地铁或隧洞中没信号>，也可能正常退出）");
		// The toast comes before the conflict check, so the user is told of every error close,
		// conflicts included.
		ToastHelper.show(MyApplication.appContext, "和消息服务器断开了连接");// 连接线程中, 提示交给主线程
		if ("stream:error (conflict)".equals(e.getMessage())) {
			// 同一账号在别处登录（conflict）时不重连
			return;
		}

		ConnectionManager.getInstance().reconnect();
	}

	@Override
	public void reconnectingIn(int seconds) {
	}

	@Override
	public void reconnectionFailed(Exception e) {
	}

	@Override
	public void reconnectionSuccessful() {
	}
}
