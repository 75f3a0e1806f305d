/*
 * Acts on the distribution menu choice for the given salesman ids. "其他办事处" opens the office picker
 * with the ids, the current office to exclude and a distribution actType. "自己" assigns the ids to
 * the logged-in customer with type "2", and other items do nothing.
 */
package com.xm.agt.agent;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.agt.temp.AgentApi;

class SalemanSelectListener implements IconMenuCallback{
	final DistrubutionSalemanActivity activity;
	private final String selectIds;
	SalemanSelectListener(DistrubutionSalemanActivity activity,String selectIds){
		this.activity=activity;
		this.selectIds=selectIds;
	}
	@Override
    public void sure(String item, int id) {
		if (item.equals("其他办事处")) {
			Intent intent = new Intent(activity,SelectOfficeActivty.class);
			intent.putExtra("selectIds", selectIds);
			// SelectOfficeActivty reads this as selectOffice and removes that office from its
			// list.
			intent.putExtra("selectOffice", activity.childCustId);
			intent.putExtra("actType", "saleman_agent_other_office(distrubution)");
			activity.startWithAnim(intent);
        }
		if (item.equals("自己")) {
			//选择分配给自己
			activity.assignSalesmen(selectIds,AgentApi.getInstance().getCustId(),"2");
			
        }

    }
}
