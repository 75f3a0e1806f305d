/*
 * Handles the three-item menu for merchants held by an office. Code 0 calls the activity's
 * assignMerchants with the logged-in customer id, code 1 opens the saleman picker and code 2 the
 * office picker. Both pickers receive selectIds, and the office picker also gets the activity's
 * childCustId under officeChildCustId.
 */
package com.xm.agt.office;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.agt.agent.MyOfficeActivity;
import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.temp.AgentApi;

class AgentOfficeMerchantSelectListener implements IconMenuCallback {

	final DistributionMerchantActivity activity;

	AgentOfficeMerchantSelectListener(DistributionMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sure(String text, int code) {
		if (code == 0) {
			pullBackToAgent();
		}
		if (code == 1) {
			gotoSaleManList();
		}
		if (code == 2) {
			gotoOfficeList();
		}
	}

	private void gotoSaleManList() {
		Intent salemanIntent = new Intent(activity, MySalemanActivity.class);
		salemanIntent.putExtra("actType", "agent_office_merchant_saleman");
		salemanIntent.putExtra("selectIds", activity.selectIds);
		activity.startWithAnim(salemanIntent);
	}

	private void gotoOfficeList() {
		Intent officeIntent = new Intent(activity, MyOfficeActivity.class);
		officeIntent.putExtra("actType", "agent_office_merchant_office");
		officeIntent.putExtra("officeChildCustId", activity.childCustId);
		officeIntent.putExtra("selectIds", activity.selectIds);
		activity.startWithAnim(officeIntent);
	}

	/**
	 * The customer id is read from the AgentApi singleton at click time, so it is whoever is
	 * logged in now; "6" is passed unchanged as the second argument.
	 */
	private void pullBackToAgent() {
		// 收回给代理商
		activity.assignMerchants(AgentApi.getInstance().getCustId(), "6");
	}

}
