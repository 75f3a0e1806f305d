/*
 * Routes clicks on a merchant review row by view id. The accept button opens
 * CheckMerchantDetailActivity for the merchant's busId, and the refuse button opens
 * ClerkBossRefuseActivity with engId and engSt "-1". Both use the adapter's context.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.agent.CheckMerchantDetailActivity;
import com.xm.agt.clerkboss.ClerkBossRefuseActivity;
import com.xm.agt.temp.modle.pojo.AgentCheckVO.CheckMerchant;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

class CheckMerchantClickListener implements View.OnClickListener {

	int position;
	Object item;
	CheckMerchantViewHolder holder;
	final CheckMerchantAdapter adapter;

	public CheckMerchantClickListener(CheckMerchantAdapter adapter,CheckMerchantViewHolder holder,
			int position, Object item) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The cast runs before the id checks, so every click needs item to be an
		// AgentCheckVO.CheckMerchant.
		CheckMerchant checkMerchant = (CheckMerchant) item;
		
		if (v.getId() == ViewIds.ll_item) {
			
		}
		if (v.getId() == ViewIds.tv_item_accept) {
			Intent intent = new Intent(adapter.context,CheckMerchantDetailActivity.class);
			intent.putExtra("_id", checkMerchant.getBusId());
			// The transition call that follows casts adapter.context to Activity, so the adapter
			// must be built with an Activity context.
			adapter.context.startActivity(intent);
			((Activity) adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
		}
		if (v.getId() == ViewIds.tv_item_refuse) {
			Intent intent2 = new Intent(adapter.context,ClerkBossRefuseActivity.class);
			intent2.putExtra("engId", checkMerchant.getEngId());
			intent2.putExtra("engSt", "-1");
			adapter.context.startActivity(intent2);
		}
	}
}
