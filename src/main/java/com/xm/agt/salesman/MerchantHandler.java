/*
 * Receives network results for the merchant screen: code -101 shows the empty-data state, and code
 * 101 parses the JSON text into the activity's merchantInfo and rebuilds the list.
 */
package com.xm.agt.salesman;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonHelper;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class MerchantHandler extends Handler{


	final MerchantOfSalesManActivity activity;
	MerchantHandler(MerchantOfSalesManActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;

		switch (msg.what) {
		case -101:
			activity.showNullDataState(true);
			break;
		case 101:
			activity.merchantInfo = JsonHelper.fromJson(result, AgentMyMerchantVO.class);
			activity.refreshMerchantList();
			break;
		default:
			break;
		}
	}
}
