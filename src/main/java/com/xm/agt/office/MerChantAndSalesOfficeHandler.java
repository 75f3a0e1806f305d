/*
 * Applies query results on the handler's thread. For what 101, the obj string is parsed as JSON
 * into merchantData before refreshList is called; for what -101, the empty state is shown. Other
 * codes are ignored.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class MerChantAndSalesOfficeHandler extends Handler {
	final MerChantAndSalesOfOfficeActivity activity;

	MerChantAndSalesOfficeHandler(MerChantAndSalesOfOfficeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String sqlResult = (String)msg.obj;
		
		switch(msg.what){

		case 101:
			activity.merchantData = JsonUtils.parse(sqlResult, AgentMyMerchantVO.class);
			activity.refreshList();
			break;
		case -101:
			activity.showNullDataState(true);
			break;
		}
	}
}
