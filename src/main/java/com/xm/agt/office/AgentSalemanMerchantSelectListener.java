/*
 * Three-way menu for merchants held by a saleman. Code 0 calls assignMerchants with the logged-in
 * agent's customer id and "8", code 1 opens the saleman picker and code 2 the office picker. Each
 * picker is started through startWithAnim with the current selectIds.
 */
package com.xm.agt.office;

import android.content.Intent;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.agt.agent.MyOfficeActivity;
import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.temp.AgentApi;

class AgentSalemanMerchantSelectListener implements IconMenuCallback {

	final DistributionMerchantActivity activity;

	AgentSalemanMerchantSelectListener(DistributionMerchantActivity activity) {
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
		salemanIntent.putExtra("actType", "agent_saleman_merchant_saleman");
		// In this flow the saleman picker, not the office picker, receives childCustId, under the
		// key salemanChildCustId.
		salemanIntent.putExtra("salemanChildCustId", activity.childCustId);
		salemanIntent.putExtra("selectIds", activity.selectIds);
		activity.startWithAnim(salemanIntent);
	}

	private void gotoOfficeList() {
		Intent officeIntent = new Intent(activity, MyOfficeActivity.class);
		officeIntent.putExtra("actType", "agent_saleman_merchant_office");
		officeIntent.putExtra("selectIds", activity.selectIds);
		activity.startWithAnim(officeIntent);
	}

	private void pullBackToAgent() {
		activity.assignMerchants(AgentApi.getInstance().getCustId(), "8");
	}
}
