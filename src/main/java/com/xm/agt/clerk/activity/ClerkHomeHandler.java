/*
 * Parses a reply with code 101 into the home activity's homeInfo and redraws through initViews;
 * that code is the activity's requestCode, and other codes are ignored.
 */
package com.xm.agt.clerk.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;

class ClerkHomeHandler extends Handler {
	final ClerkHomeActivity activity;

	ClerkHomeHandler(ClerkHomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = (String) msg.obj;
		switch (msg.what) {
		case 101: {
			activity.homeInfo = JsonUtil.fromJson(text, HomeInfoVO.class);
			activity.initViews();
			break;
		}
		}
	}
}
