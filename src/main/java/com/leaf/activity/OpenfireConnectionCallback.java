package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.connection.ActionCallback;

import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;

class OpenfireConnectionCallback implements ActionCallback {
	final HomeActivity activity;

	OpenfireConnectionCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		if (MyApplication.connection != null) {
			this.activity.roster = MyApplication.connection.getRoster();
			PacketTypeFilter filter = new PacketTypeFilter(Packet.class);
			MyApplication.connection.addPacketListener(new PushMessageListener(
					this.activity), filter);
			MyApplication.connection.addConnectionListener(new XmppConnectionListener(
					this.activity));
		}
	}

	@Override
	public void onError(String error) {
		Thread.currentThread().getName();
		this.activity.runOnUiThread(new ConnectFailedRunnable(this, error));
	}
}
