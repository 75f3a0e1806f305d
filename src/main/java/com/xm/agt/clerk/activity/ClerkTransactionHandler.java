/*
 * Routes the detail list's replies: code -101 switches the activity to its null-data state. Code
 * 101 parses a ClerkCashierOrderVO into orderVO before updateList redraws or extends the list.
 */
package com.xm.agt.clerk.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.ClerkCashierOrderVO;

class ClerkTransactionHandler extends Handler {
	final ClerkTransactionDetailActivity activity;

	ClerkTransactionHandler(ClerkTransactionDetailActivity detailActivity) {
		activity = detailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = (String) msg.obj;
		switch (msg.what) {
		case -101:
			activity.showNullDataState(true);
			break;
		case 101:
			activity.orderVO = JsonUtil.fromJson(text, ClerkCashierOrderVO.class);
			activity.updateList();
			break;
		}
	}
}
