/*
 * Handles replies for MerchantStaffMessageActivity. Message -101 shows the empty-data state.
 * Message 0x19 loads the staff list into a new adapter and shows the search layout only when no
 * staff exist. Message 0x2D reruns queryBusInfo with the activity's queryType and childCustId.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.JsonHelper;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

class MerchantStaffMessageHandler extends Handler {
	
	final MerchantStaffMessageActivity activity;

	MerchantStaffMessageHandler(MerchantStaffMessageActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -101:
			activity.showNullDataState(true);
			break;
		case 0x19:
			StaffOfMerchantBean bean = JsonHelper.fromJson(
					msg.obj.toString().trim(), StaffOfMerchantBean.class);
			// The bean must be non-null. An empty list replaces the previous staffList and adapter,
			// so the visibility check below sees the current data.
			if(bean.getDyList()!=null){
				activity.staffList = bean.getDyList();
				activity.staffAdapter = new StaffAdapter<StaffOfMerchantBean.DyList>(
						activity.staffList, activity, activity.pullType, true);
				activity.staffListView.setAdapter(activity.staffAdapter);
			}
			// Example: a reply with two staff hides searchLayout, while a reply whose dyList is
			// null keeps the previous staffList, so visibility follows the older data.
			if(activity.staffList==null||activity.staffList.size()==0){
				activity.searchLayout.setVisibility(View.VISIBLE);
			}
			else activity.searchLayout.setVisibility(View.GONE);
			break;
		case 0x2D:
			activity.queryBusInfo("", activity.queryType, activity.childCustId, "");
			break;
		default:
			break;
		}
	}

}
