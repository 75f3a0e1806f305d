package com.xm.agt.clerkboss;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import com.zenbedor.publib.util.JsonHelper;
import com.xm.agt.temp.adapter.SelectableStaffAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

/**
 * Staff list replies for the clerk manager screen (457): the list is shown without checkboxes, an
 * empty list shows the empty hint, and tapping a row opens that clerk's trades.
 */
class ClerkManagerHandler extends Handler {
	final ClerkBossClerkManagerActivity activity;

	ClerkManagerHandler(ClerkBossClerkManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 457:
			StaffOfMerchantBean modle = JsonHelper.parse(msg.obj.toString().trim(), StaffOfMerchantBean.class);
			activity.staffs = new ArrayList<StaffOfMerchantBean.DyList>();
			if (modle != null && modle.getDyList() != null) {
				activity.staffs = modle.getDyList();
			}
			activity.staffAdapter = new SelectableStaffAdapter<StaffOfMerchantBean.DyList>(activity, activity.staffs) {
				@Override
				public void onItemCheckChanged(int position, boolean isChecked) {
				}
			};
			activity.staffListView.setAdapter(activity.staffAdapter);
			activity.staffListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(activity, ClerkBossClerkTradeActivity.class);
					intent.putExtra("_id", activity.staffs.get(position).getCustId() + "");
					activity.startWithAnim(intent);
				}
			});
			activity.searchLayout.setVisibility(activity.staffs.size() == 0 ? View.VISIBLE : View.GONE);
			break;
		}
	}
}
