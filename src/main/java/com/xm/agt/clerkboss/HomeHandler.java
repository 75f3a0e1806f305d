package com.xm.agt.clerkboss;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;

class HomeHandler extends Handler {
	final CherkBossHomeActivity activity;

	HomeHandler(CherkBossHomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = (String) msg.obj;
		switch (msg.what) {
		// 101 matches the home query's requestCode; other codes are ignored.
		case 101: {
			activity.homeInfo = JsonUtil.fromJson(text, HomeInfoVO.class);
			activity.initViews();
			break;
		}
		}
	}
}
