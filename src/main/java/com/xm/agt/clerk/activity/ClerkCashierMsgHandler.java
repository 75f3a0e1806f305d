/*
 * Turns replies for the cashier personal-info screen into activity state. Code 103 triggers
 * loadCashierAndShop. Codes 101 and 102 both parse a ClerkCashierVO, keep its first result entry
 * and the result block, then redraw with initViews.
 */
package com.xm.agt.clerk.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.ClerkCashierVO;

class ClerkCashierMsgHandler extends Handler {
	final ClerkCashierPersonerMsgActivity activity;

	ClerkCashierMsgHandler(ClerkCashierPersonerMsgActivity personerMsgActivity) {
		activity = personerMsgActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		ClerkCashierVO cashierVO;
		String text = (String) msg.obj;
		switch (msg.what) {
		case 103:
			activity.loadCashierAndShop();
			break;
		case 101:
			cashierVO = JsonUtil.fromJson(text, ClerkCashierVO.class);
			// Fields are replaced only when the result holds at least one entry; with a missing or
			// empty list the previous clerkCashier and data stay and initViews still runs.
			if (cashierVO.getResult() != null && cashierVO.getResult().getResultList() != null && cashierVO.getResult().getResultList().size() > 0) {
				activity.clerkCashier = cashierVO.getResult().getResultList().get(0);
				activity.data = cashierVO.getResult();
			}
			activity.initViews();
			break;
		case 102:
			// Handled exactly like 101.
			cashierVO = JsonUtil.fromJson(text, ClerkCashierVO.class);
			if (cashierVO.getResult() != null && cashierVO.getResult().getResultList() != null && cashierVO.getResult().getResultList().size() > 0) {
				activity.clerkCashier = cashierVO.getResult().getResultList().get(0);
				activity.data = cashierVO.getResult();
			}
			activity.initViews();
			break;
		default:
			break;
		}
	}
}
