/*
 * Handles the refuse request's reply on the handler's thread. On what 102 it shows a success toast
 * and closes the activity; it ignores every other code.
 */
package com.xm.agt.clerkboss;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.ToastHelper;

class RefuseHandler extends Handler {
	final ClerkBossRefuseActivity activity;
	
	RefuseHandler(ClerkBossRefuseActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		switch (msg.what) {
		case 102:
			ToastHelper.show(activity, "成功！");
			activity.finish();
			break;
		}
	}
}
