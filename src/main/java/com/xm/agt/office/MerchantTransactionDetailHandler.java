/*
 * Turns a finished transaction query into UI updates. For what 101, msg.obj is parsed as JSON into
 * an OfficeOrderMsgBean and passed to showResult; for what -101, the activity switches to its
 * empty state. Any other code is dropped.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.OfficeOrderMsgBean;

class MerchantTransactionDetailHandler extends Handler {
	final MerchantTransactionDetailActivity activity;

	MerchantTransactionDetailHandler(
			MerchantTransactionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String sqlResult = (String)msg.obj;
		
		switch(msg.what){
		
		case 101:
			OfficeOrderMsgBean commonInfo = JsonUtils.parse(msg.obj.toString(), OfficeOrderMsgBean.class);
			activity.showResult(commonInfo);
			break;
		case -101:
			activity.showNullDataState(true);
			break;
		}
	}
}
