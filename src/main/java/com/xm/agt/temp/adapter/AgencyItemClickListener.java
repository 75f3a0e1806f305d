/*
 * Handles a tap on an agency row. In select mode it flips the row's checkbox. In next mode it
 * routes the tapped Agency by the adapter's action string: it opens a detail screen, asks the
 * hosting MyOfficeActivity to assign to it, or posts it on the default EventBus. The adapter,
 * holder, position and item are fixed when getView binds the row.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.agent.MyOfficeActivity;
import com.xm.agt.office.MerChantAndSalesOfOfficeActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO.Agency;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

class AgencyItemClickListener implements View.OnClickListener {
	
	final AgencyListAdapter adapter;
	Object item;
	int position;
	AgencyViewHolder holder;
	
	public AgencyItemClickListener(AgencyListAdapter adapter,AgencyViewHolder holder,int position,Object item){
		this.adapter=adapter;
		this.holder=holder;
		this.position=position;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		
		// The item must be an Agency, as AgencyListAdapter.getView passes it.
		Agency agency=(Agency) item;
		int id=v.getId();
		if(id==(ViewIds.ll_item)){
			//选择模式
			if(adapter.mode.equals("select")){
				// Flipping the checkbox fires the AgencyCheckListener set in getView, which
				// updates the flag and the picture.
				if(holder.checkBox.isChecked()){
					holder.checkBox.setChecked(false);
				}else{
					holder.checkBox.setChecked(true);
				}
			}
			//下一步模式
			if(adapter.mode.equals("next")){
				if(adapter.action.equals("agent_office")){
					//点击进入代办机构下面的商户和业务员界面
					Intent intent=new Intent(adapter.context, MerChantAndSalesOfOfficeActivity.class);
					intent.putExtra("childCustId", agency.getCustId());
					intent.putExtra("childCustName", agency.getBusNm());
					intent.putExtra("actType", "agent");
					adapter.context.startActivity(intent);
					((Activity) adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right,
							AnimIds.agent_trans_out_left);
				}
				// This action and the next two need the adapter's context to be a
				// MyOfficeActivity, and each passes the custId with "0" as second argument.
				if(adapter.action.equals("agent_merchant_office")){
					//分配商户的代办机构选择界面
					((MyOfficeActivity)adapter.context).assignToOffice(agency.getCustId(),"0");
				}
				if(adapter.action.equals("agent_saleman_merchant_office")){
					//分配业务员的商户数据代办机构选择界面
					((MyOfficeActivity)adapter.context).assignToOffice(agency.getCustId(),"0");
				}
				if(adapter.action.equals("agent_office_merchant_office")){
					//代办机构的商户下发
					((MyOfficeActivity)adapter.context).assignToOffice(agency.getCustId(),"0");
				}if(adapter.action.equals("saleman_agent_office(distrubution)")){
					//业务员分配商户的代办机构选择界面
					EventBus.getDefault().post(agency);
				}if(adapter.action.equals("saleman_agent_other_office(distrubution)")){
					//业务员分配商户的代办机构选择界面
					EventBus.getDefault().post(agency);
				}
			}
		}
		
	}

}
