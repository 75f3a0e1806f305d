/*
 * Handles merchant screen replies. Message -101 switches to the empty state. Message 101 parses
 * the reply into AgentMyMerchantVO, stores it as merchantInfo with no null check, and refreshes
 * the view.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class MyMerchantHandler extends Handler{
	final MyMerchantActivity activity;
	MyMerchantHandler(MyMerchantActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		switch (msg.what) {
		  case -101: {
			  activity.showNullDataState(true);
			  break;
			  }
			  case 101: {
				  activity.merchantInfo = JsonUtil.fromJson(result, AgentMyMerchantVO.class);
				  activity.refreshView();
				  break;
			  }
			}
	}
}
