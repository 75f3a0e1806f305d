/*
 * Disconnects the shared xmppConnection on its own thread, so the disconnect does not block the
 * thread that starts it.
 */
package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;

class LogoutDisconnectThread extends Thread{
    final Personal_Information_Activity activity;

    LogoutDisconnectThread(Personal_Information_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyApplication.xmppConnection.disconnect();
    }
}
