/*
 * Receives the office home data. For what 101, the JSON string in msg.obj is parsed into homeInfo
 * before initViews is called. No other code is handled, so any other message leaves the screen as
 * it was.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;

class OfficeHomeHandler extends Handler {
	final OfficeHomeActivity activity;

	OfficeHomeHandler(OfficeHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String)msg.obj;
		switch(msg.what){
			case 101:
				activity.homeInfo = JsonUtils.parse(result, HomeInfoVO.class);
				activity.initViews();
				break;
		}
	}
}
