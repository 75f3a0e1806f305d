/*
 * UI-thread task that shows a notice about losing the chat connection; its single button leads to
 * the login page.
 */
package com.leaf.activity;

import com.leaf.util.MessageDialog;

class DisconnectDialogTask implements Runnable {
    final XmppConnectionListener listener;

    DisconnectDialogTask(XmppConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    	MessageDialog mDialog = new MessageDialog(listener.activity, "温馨提示", "网络不正常而掉线或者被挤掉线！");
    	// Not cancelable, so back or an outside tap cannot close it and the confirm button is the
    	// only way out.
    	mDialog.setCancelable(false);
        mDialog.show();
        mDialog.setCancelButton("确认", new DisconnectDialogListener(this));
    }
}
