/*
 * On message 101, parses the JSON string into HomeInfoVO, stores it on the home activity and
 * rebuilds its views; initViews is called without a null check on the parsed result.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;

class HomeInfoHandler extends Handler {
	final AgentHomeActivtiy activity;
	HomeInfoHandler(AgentHomeActivtiy activity){
		this.activity=activity;
	}
    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101: {
                activity.homeInfo = JsonUtil.fromJson(result, HomeInfoVO.class);
                activity.initViews();
                break;
            }
        }
    }
}
