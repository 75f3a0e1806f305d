/*
 * Handles two results for the office message screen. For 101, it parses the JSON into
 * salesmanInfo, keeps the first list entry as salesmanDetail and calls initViews. For 102, it
 * shows a success toast and reloads through loadInfo with the same queryType.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.OfficeSalemanVO;

class OfficeMessageHandler extends Handler {
	final OfficeMessageActivity activity;

	OfficeMessageHandler(OfficeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String)msg.obj;
		switch(msg.what){
		case 101:
			activity.salesmanInfo = JsonUtils.parse(result, OfficeSalemanVO.class);
			// Each link in the chain is checked, so a null result, a null list or an empty list
			// leaves salesmanDetail as it was before initViews runs.
			if(activity.salesmanInfo.getResult() != null && activity.salesmanInfo.getResult().getResultList() != null
					&& activity.salesmanInfo.getResult().getResultList().size() > 0) {
				activity.salesmanDetail = activity.salesmanInfo.getResult().getResultList().get(0);
			}
			activity.initViews();
			break;
		case 102:
			ToastHelper.show(activity, "申请成功");
			activity.loadInfo(activity.queryType);
			break;
		}
	}
}
