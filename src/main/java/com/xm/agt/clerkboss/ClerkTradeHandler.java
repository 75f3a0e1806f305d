package com.xm.agt.clerkboss;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.ClerkOfMerchantOrderBean;

import java.util.ArrayList;

class ClerkTradeHandler extends Handler {
	final ClerkBossClerkTradeActivity activity;

	ClerkTradeHandler(ClerkBossClerkTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// -101 shows the empty state; 101 replaces the rows with the reply's orders.
		case -101:
			activity.showNullDataState(true);
			break;
		case 101:
			ClerkOfMerchantOrderBean orders = JsonUtil.fromJson((String) msg.obj, ClerkOfMerchantOrderBean.class);
			activity.adapter.setItems(orders != null && orders.getResultList() != null ? orders.getResultList()
					: new ArrayList<ClerkOfMerchantOrderBean.ClerkOrderList>());
			break;
		}
	}
}
