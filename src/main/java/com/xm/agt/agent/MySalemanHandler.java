/*
 * Code 101 replaces merchantInfo with the parsed reply and redraws the list. Code 102 shows a
 * success toast and closes the screen. Other codes are ignored.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class MySalemanHandler extends Handler {
	final MySalemanActivity owner;
	MySalemanHandler(MySalemanActivity owner) {
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// The raw reply is logged for every message code before the switch.
		Log.e("业务员result", result);
		switch (msg.what) {
			case 101 :
				// A failed parse stores null here, and refreshList then runs with that null.
				owner.merchantInfo = JsonUtils.fromJson(result, AgentMyMerchantVO.class);
				owner.refreshList();
				break;
			case 102 :
				ToastHelper.show(this.owner, "分配成功！");
				this.owner.finish();
				break;
			default :
				break;
		}
	}
}
