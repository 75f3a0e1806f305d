/*
 * Code 101 replaces officeInfo with the parsed reply and redraws the view. The new value is null
 * when the parse fails. Code 102 shows a success toast and closes the screen. Other codes are
 * ignored.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class MyOfficeHandler extends Handler {

	final MyOfficeActivity owner;

	MyOfficeHandler(MyOfficeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		switch (msg.what) {
			case 101 :
				// No null check is made here, so refreshView gets whatever the parse returned.
				this.owner.officeInfo = JsonUtils.fromJson(result, AgentMyMerchantVO.class);
				this.owner.refreshView();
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
