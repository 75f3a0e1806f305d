package com.leaf.activity;

import com.leaf.myleaffinance.MyApplication;

/**
 * Disconnects the shared connection held in MyApplication on this separate thread.
 */
class DisconnectThread2 extends Thread{
    final Personal_Information_Activity activity;

    DisconnectThread2(Personal_Information_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyApplication.xmppConnection.disconnect();
    }
}
