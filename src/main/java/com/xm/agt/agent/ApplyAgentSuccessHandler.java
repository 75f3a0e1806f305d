/*
 * On code 101 after the application is sent, shows a success toast and calls
 * ActivityStack.finishAll(). It then opens the audit-result screen with resultType "0" and custTp
 * "3". Other codes are ignored.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AuditResultActivity;
import com.xm.agt.temp.callback.ActivityStack;

class ApplyAgentSuccessHandler extends Handler {

	final ApplyAgentStep2 owner;

	ApplyAgentSuccessHandler(ApplyAgentStep2 owner){
		this.owner =owner;
	}

	@Override
	public void handleMessage(Message msg) {

		String  result= (String)msg.obj;
		switch (msg.what){
			case 101:
				ToastHelper.show(this.owner, "申请成功！");
				ActivityStack.finishAll();
				Intent intent =new Intent(this.owner, AuditResultActivity.class);
				intent.putExtra("resultType", "0");
				intent.putExtra("custTp", "3");
				this.owner.startWithAnim(intent);
				break;

		}

	}
}
