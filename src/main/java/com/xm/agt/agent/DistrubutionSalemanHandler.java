/*
 * Handles replies for the salesman distribution screen. Message 0x1c4 parses the salesman list
 * and, when it is non-empty, stores it and binds a SelectableAdapter in the activity's select
 * mode. When the list is empty or does not parse, the distribution bar and its divider are hidden
 * instead. The search bar is shown only while the activity holds no salesmen, and message 0x11e2
 * closes the screen.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.adapter.SelectableAdapter;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;

class DistrubutionSalemanHandler extends Handler {
	final DistrubutionSalemanActivity activity;
	DistrubutionSalemanHandler(DistrubutionSalemanActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 0x1c4:


				AgentMyMerchantVO agentMyMerchantList = JsonUtil.fromJson(msg.obj.toString(), AgentMyMerchantVO.class);
				if (agentMyMerchantList != null && agentMyMerchantList.getSaleManList() !=null && agentMyMerchantList.getSaleManList().size() >0) {
					activity.salesmen = agentMyMerchantList.getSaleManList();
					//不显示分配按钮
					if (activity.salesmen == null ||activity.salesmen.size() == 0) {
						activity.distributionLayout.setVisibility(View.GONE);
						activity.dividerLine.setVisibility(View.GONE);
					}
					activity.adapter = new SelectableAdapter<AgentMyMerchantVO.SaleMan>(activity.salesmen, activity, activity.selectMode, true);
					activity.listView.setAdapter(activity.adapter);

				}else{
					//暂无业务员不显示分配按钮
					activity.distributionLayout.setVisibility(View.GONE);
					activity.dividerLine.setVisibility(View.GONE);
				}
				//暂无业务员，
				if (activity.salesmen != null && activity.salesmen.size()!=0 ) {
					activity.searchLayout.setVisibility(View.GONE);
				}else{
					activity.searchLayout.setVisibility(View.VISIBLE);
				}

                break;
            case 0x11e2:
            	activity.finish();
            	break;
        }
	}
}
