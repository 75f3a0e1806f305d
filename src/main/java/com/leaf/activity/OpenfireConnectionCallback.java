/*
 * Handles the outcome of opening the XMPP connection for HomeActivity. On success it stores the
 * roster on the activity and attaches the push and connection listeners to the shared connection.
 * On failure it hands the error to ConnectFailedRunnable on the UI thread.
 */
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
		// If the shared connection is null, nothing is stored or registered.
		if (MyApplication.xmppConnection != null) {
			this.activity.roster = MyApplication.xmppConnection.getRoster();
			// A type filter on Packet itself matches every packet, so PushMessageListener sees all
			// incoming traffic.
			PacketTypeFilter filter = new PacketTypeFilter(Packet.class);
			MyApplication.xmppConnection.addPacketListener(new PushMessageListener(
					this.activity), filter);
			MyApplication.xmppConnection.addConnectionListener(new XmppConnectionListener(
					this.activity));
		}
	}

	@Override
	public void onError(String error) {
		Thread.currentThread().getName();
		this.activity.runOnUiThread(new ConnectFailedRunnable(this, error));
	}
}
