/*
 * Reacts to the staff screen's menu choices. Item 0 either releases a cashier through
 * setClerkOrCashier, when its title matches the one checked in the code, or opens
 * SetCashierActivity with the query context. Item 1 opens DeleteStaffAndOfficeActivity to remove a
 * clerk. Both screens are started for a result, with codes 0x57 and 0x62, and slide in from the
 * right.
 */
package com.xm.agt.merchant;

import android.content.Intent;

import com.zenbedor.publib.datepicker.CheckMenuCallback;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.res.AnimIds;

class MerchantStaffMessageItemListener implements CheckMenuCallback {
	final MerchantStaffMessageActivity activity;

	MerchantStaffMessageItemListener(MerchantStaffMessageActivity c) {
		activity = c;
	}

	@Override
	public void onItemSelected(String title, int itemIdx) {
		if(itemIdx==0){
			//解除收银员
			if(title.equals("解除收银员")){
				if(activity.busList!=null&&activity.busList.size()>0){
					// Uses the first busList entry's custId when any entries exist and falls back
					// to childCustId otherwise; the other arguments are the same in both calls.
					activity.setClerkOrCashier("5",activity.shoperId,((HomeInfoVO.BusList) activity.busList.get(0)).getCustId(),
							activity.engId,"1");
				}else{
					activity.setClerkOrCashier("5",activity.shoperId,activity.childCustId,activity.engId,"1");
					
				}
				
			}
			else{
				Intent in = new Intent(activity, SetCashierActivity.class);
				in.putExtra("queryType", activity.queryType);
				in.putExtra("childCustId", activity.childCustId);
				in.putExtra("engId", activity.engId);
				in.putExtra("busList", activity.busList);
				activity.startActivityForResult(in, 0x57);
				activity.overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
			}
		}
		if(itemIdx==1){
			Intent in = new Intent(activity, DeleteStaffAndOfficeActivity.class);
			in.putExtra("deleteRole", "clerk");
			in.putExtra("queryType", activity.queryType);
			in.putExtra("merchantName", activity.merchantName);
			in.putExtra("childCustId", activity.childCustId);
			activity.startActivityForResult(in, 0x62);
			activity.overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
		}
	}
}
