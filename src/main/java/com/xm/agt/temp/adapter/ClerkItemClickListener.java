/*
 * Handles the accept and refuse buttons of a merchant review row. Refuse opens
 * ClerkBossRefuseActivity with the rejected state that matches the request. Accept posts a
 * CheckEvent with the approved state on the default EventBus, for subscribers to act on.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.clerkboss.ClerkBossRefuseActivity;
import com.xm.agt.temp.modle.CheckRecordBean.ClerkMsg;
import com.xm.agt.temp.modle.event.CheckEvent;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

/**
 * 处理点击接受、拒绝按钮
 *
 */
class ClerkItemClickListener implements View.OnClickListener {

	/**
	 * Its context starts the refuse screen and is cast to Activity for the transition, so it must
	 * be an Activity.
	 */
	final MerchantListAdapter adapter;
	int position;
	ClerkMsg msg;
	public ClerkItemClickListener(MerchantListAdapter adapter, ClerkMsg msg, int position) {
		this.adapter = adapter;
		this.position = position;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		
		//拒绝按钮
		if (v.getId() == ViewIds.bt_item_cb_cc_refuse) {
			Intent intent = new Intent(adapter.context, ClerkBossRefuseActivity.class);
			// Join requests ("0") map to "-2" and exit requests ("4") to "-3". Any other state
			// sends only engId, with no engSt extra.
			if (msg.getEngSt().equals("0")) {
				intent.putExtra("engSt", "-2");
			}
			if (msg.getEngSt().equals("4")) {
				intent.putExtra("engSt", "-3");
			}
			intent.putExtra("engId", msg.getEngId());
			adapter.context.startActivity(intent);
			((Activity)adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
		}
		//接受按钮
		if (v.getId() == ViewIds.bt_item_cb_cc_accept) {
			// Accept maps "0" to "2" and "4" to "3". Any other state posts no event.
			if (msg.getEngSt().equals("0")) {
				EventBus.getDefault().post(new CheckEvent("2", msg.getEngId()));
			}
			if (msg.getEngSt().equals("4")) {
				EventBus.getDefault().post(new CheckEvent("3", msg.getEngId()));
			}
		}
	}
}
