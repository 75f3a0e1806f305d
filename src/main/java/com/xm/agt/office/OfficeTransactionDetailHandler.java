/*
 * Message handler for OfficeTransactionDetailActivity that ignores every message; the listener
 * uses its queue to run delayed stop tasks.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

class OfficeTransactionDetailHandler extends Handler{
    final OfficeTransactionDetailActivity activity;

    OfficeTransactionDetailHandler(OfficeTransactionDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
    }
}
