/*
 * Receives responses for CashierHomeActivity. Message code 101 carries a JSON string, which is
 * parsed into HomeInfoVO, stored on the activity and rendered by initViews.
 */
package com.xm.agt.cashier;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;

class CashierHomeHandler extends Handler {

    final CashierHomeActivity activity;

    CashierHomeHandler(CashierHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast runs for every message, before the code is checked.
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101:
                // The new result replaces any earlier one before the redraw.
                activity.homeInfo = JsonUtils.fromJson(result, HomeInfoVO.class);
                activity.initViews();
                break;
        }
    }
}
