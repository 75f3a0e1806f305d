/*
 * On message 101, logs the reply and parses it into AgentInfoVO. When its result list is
 * non-empty, the first entry is stored as the activity's agent info before it is shown.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.AgentInfoVO;

class MessageHandler extends Handler{
	final MessageActivity activity;
	MessageHandler(MessageActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		Log.e("result:", result);
		switch (msg.what) {
			case 101:
				
				AgentInfoVO agentInfo = JsonUtil.fromJson(result, AgentInfoVO.class);
				// With an empty or missing list, agentInfo keeps its previous value and
				// showAgentInfo still runs.
				if (agentInfo.getResultList() !=null && agentInfo.getResultList().size() >0 ) {
					activity.agentInfo = (AgentInfoVO.AgentInfo) agentInfo.getResultList().get(0);
				}

				activity.showAgentInfo();
			
				
				
				break;
		}
	}
}
