/*
 * Smack connection listener for the home screen. Only an error close does anything; the other
 * callbacks are empty.
 */
package com.leaf.activity;

import org.jivesoftware.smack.ConnectionListener;

public class XmppConnectionListener implements ConnectionListener {

    final HomeActivity activity;

    public XmppConnectionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void connectionClosed() {
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        String message = e.getMessage();
        // A conflict error or a timed-out connection makes the shared connection manager
        // disconnect. A null or any other message skips that step.
        if (message != null && message.contains("conflict")) {
            com.leaf.connection.ConnectionManager.getInstance().disconnect();
        } else if (message != null && message.contains("Connection timed out")) {
            com.leaf.connection.ConnectionManager.getInstance().disconnect();
        }
        // The dialog is shown for every error close, whatever the message. It is posted to the UI
        // thread because Smack calls this from its own thread.
        activity.runOnUiThread(new DisconnectDialogTask(this)); // 页面处理
    }

    @Override
    public void reconnectingIn(int i) {
    }

    @Override
    public void reconnectionFailed(Exception e) {
    }

    @Override
    public void reconnectionSuccessful() {
    }
}
