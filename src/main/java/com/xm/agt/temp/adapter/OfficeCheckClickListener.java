/*
 * Handles taps on an engagement row's accept and refuse buttons for the adapter's role, office or
 * saleman. Each tap turns the item's current engSt into the next status code.
 */
package com.xm.agt.temp.adapter;

import android.content.Intent;
import android.view.View;

import com.xm.agt.agent.CheckOfficeAndSaleActivity;
import com.xm.agt.clerkboss.ClerkBossRefuseActivity;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO;
import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO.OfficeSaleCheck;
import com.xm.res.ViewIds;

//封装监听器
class OfficeCheckClickListener implements View.OnClickListener{

    ItemHolder holder;
	int position;
	Object item;
	final CheckListAdapter adapter;
	
	public OfficeCheckClickListener(CheckListAdapter adapter,ItemHolder holder,int position,Object item){
		this.adapter=adapter;
		this.position=position;
		this.holder=holder;
		this.item=item;
	}

	@Override
	public void onClick(View v) {
		
		OfficeSaleCheckVO.OfficeSaleCheck check=(OfficeSaleCheck) item;
		
		// A tap on the row itself does nothing. Accept submits through the hosting
		// CheckOfficeAndSaleActivity, with code "5" for the office role.
		if(v.getId()==ViewIds.ll_item){		
			
		}if(v.getId()==ViewIds.tv_item_accept){
			//接受信息
			if(adapter.role.equals("office")){
				((CheckOfficeAndSaleActivity)adapter.context).submitEngagement("5",check.getEngId() , "");
			}else if(adapter.role.equals("saleman")){
				// A saleman accepts with "4" when engSt is "0" and "6" when it is "4"; any other
				// state sends nothing.
				if(check.getEngSt().equals("0")){
					((CheckOfficeAndSaleActivity)adapter.context).submitEngagement("4",check.getEngId() , "");
				}else if(check.getEngSt().equals("4")){
					((CheckOfficeAndSaleActivity)adapter.context).submitEngagement("6",check.getEngId() , "");
				}
			}
			
		}if(v.getId()==ViewIds.tv_item_refuse){
			//拒绝信息
			Intent intent=new Intent(adapter.context, ClerkBossRefuseActivity.class);
			intent.putExtra("engId", check.getEngId());
			// Refuse passes the negated code of the same step. For example, a saleman row with
			// engSt "4" opens the refuse screen with "-6".
			if(adapter.role.equals("office")){
				intent.putExtra("engSt", "-5");
			}else if(adapter.role.equals("saleman")){
				if(check.getEngSt().equals("0")){
					intent.putExtra("engSt", "-4");
				}else if(check.getEngSt().equals("4")){
					intent.putExtra("engSt", "-6");
				}
			}
			
			adapter.context.startActivity(intent);
			
		}
		
		
	}

}
