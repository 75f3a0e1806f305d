/*
 * Chooses the menu action by the item's text rather than its code. The first label assigns the
 * selected merchants to the logged-in customer id with "9". The second opens the saleman picker
 * with actType role_office_saleman_merchantTo, the selectIds, and childCustId under
 * salemanChildCustId.
 */
package com.xm.agt.office;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.temp.AgentApi;

class OfficeMerchantSalemanSelectListener  implements IconMenuCallback {

	final DistributionMerchantActivity activity;

	OfficeMerchantSalemanSelectListener(DistributionMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sure(String text, int code) {
		// text must not be null here, because equals is called on it; a label matching neither
		// branch does nothing.
		if(text.equals("自己")) {
			activity.assignMerchants(AgentApi.getInstance().getCustId(), "9");
		}
		if(text.equals("业务员")) {
			Intent salemanIntent = new Intent(activity, MySalemanActivity.class);
			salemanIntent.putExtra("actType", "role_office_saleman_merchantTo");
			salemanIntent.putExtra("selectIds", activity.selectIds);
			salemanIntent.putExtra("salemanChildCustId", activity.childCustId);
			activity.startWithAnim(salemanIntent);
		}
	}
}
