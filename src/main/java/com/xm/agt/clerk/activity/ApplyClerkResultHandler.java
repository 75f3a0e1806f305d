/*
 * Reacts to message 25 by opening AuditResultActivity with resultType "0" and a custTp chosen from
 * the activity's roleType. It then finishes the applying activity so that it drops out of the back
 * stack.
 */
package com.xm.agt.clerk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.xm.agt.temp.AuditResultActivity;

// 申请店员、业务员返回
class ApplyClerkResultHandler extends Handler {
	final ApplyClerkAndSalesmanActivity activity;

	ApplyClerkResultHandler(ApplyClerkAndSalesmanActivity clerkAndSalesmanActivity) {
		activity = clerkAndSalesmanActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 25: {
			Intent intent = new Intent(activity, AuditResultActivity.class);
			intent.putExtra("resultType", "0");
			// roleType 1 sends custTp "5" and 2 sends "7"; any other value sends no custTp at all.
			if (activity.roleType == 1) {
				intent.putExtra("custTp", "5");
			}
			if (activity.roleType == 2) {
				intent.putExtra("custTp", "7");
			}
			activity.startWithAnim(intent);
			activity.finish();

			break;
		}

		}

	}
}
