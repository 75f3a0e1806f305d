/*
 * Uses the same text-matched menu as the saleman variant: one label reassigns the selected
 * merchants to the current customer id with "9", and the other opens the saleman picker with the
 * selection. Unlike that variant, no childCustId is sent.
 */
package com.xm.agt.office;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.temp.AgentApi;

class OfficeMerchantSelectListener implements IconMenuCallback {

	final DistributionMerchantActivity activity;

	OfficeMerchantSelectListener(DistributionMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sure(String text, int code) {
		if(text.equals("自己")) {
			activity.assignMerchants(AgentApi.getInstance().getCustId(), "9");
		}
		if(text.equals("业务员")) {
			Intent salemanIntent = new Intent(activity, MySalemanActivity.class);
			salemanIntent.putExtra("actType", "office_salean_merchant_saleman");
			salemanIntent.putExtra("selectIds", activity.selectIds);
			activity.startWithAnim(salemanIntent);
		}
	}
}
