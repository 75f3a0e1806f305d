/*
 * Routes taps on a staff row. In "next" mode, the adapter's role chooses between opening the staff
 * detail screen, posting the tapped ShoperList on EventBus, or starting SelectStaffActivity for a
 * result. In "select" mode, the tap flips the row's check box, which triggers
 * StaffCheckChangeListener.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.xm.agt.merchant.MerchantStaffMessageActivity;
import com.xm.agt.merchant.SelectStaffActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

class StaffItemClickListener implements View.OnClickListener {

	StaffViewHolder holder;
	final StaffListAdapter adapter;
	int position;

	public StaffItemClickListener(StaffListAdapter adapter, StaffViewHolder holder, int position) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		
		// Only taps on the ll_item layout are handled.
		if(v.getId() == ViewIds.ll_item){
			
			// Reads the entry at the position captured when the row was last bound.
			StaffOfMerchantBean.ShoperList result = (StaffOfMerchantBean.ShoperList) adapter.items.get(position);
			if(adapter.mode.equals("next")){
				//查询员工详情
				if(adapter.role.equals("next")){
					Intent intent = new Intent(adapter.context, MerchantStaffMessageActivity.class);
					// Numeric ids are sent as strings by concatenating with "".
					intent.putExtra("queryType", "1");
					intent.putExtra("childCustId", result.getCustId() + "");
					intent.putExtra("merchantName", result.getBusNm());
					intent.putExtra("engId", result.getEngId() + "");
					adapter.context.startActivity(intent);
					((Activity)adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
				}
				if(adapter.role.equals("finish")){
					Log.e("EventBus.getDefault():", result.getCustId() + "");	
					// The ShoperList object itself is the event posted to subscribers.
					EventBus.getDefault().post(result);
				}
				//选择导购
				if(adapter.role.equals("select")){
					// adapter.type is the request code, so the calling activity gets that value
					// back in onActivityResult.
					Intent myIntent = new Intent(new Intent(adapter.context, SelectStaffActivity.class)); 
					myIntent.putExtra("queryType", "1");
					myIntent.putExtra("childCustId", result.getCustId() + "");
					myIntent.putExtra("engId", "0");
					myIntent.putExtra("busList", adapter.busList);
					((Activity)adapter.context).startActivityForResult(myIntent, adapter.type);
					((Activity)adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
				}				
			}
			
			if(adapter.mode.equals("select")){
				// setChecked fires the attached StaffCheckChangeListener, which records the new
				// state in checkedStates.
				if(holder.checkBox.isChecked()){
					holder.checkBox.setChecked(false);
				}else{
					holder.checkBox.setChecked(true);
				}
			}
		}
	}
}
