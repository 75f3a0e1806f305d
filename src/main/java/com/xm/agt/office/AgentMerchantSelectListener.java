/*
 * Routes an icon-menu choice on the merchant distribution screen to a picker screen: code 0 opens
 * the saleman list and code 1 the office list. Each intent carries an actType string naming the
 * flow and the activity's current selectIds, and is started through startWithAnim.
 */
package com.xm.agt.office;

import android.content.Intent;
import android.util.Log;

import com.zenbedor.publib.datepicker.IconMenuCallback;
import com.xm.agt.agent.MyOfficeActivity;
import com.xm.agt.agent.MySalemanActivity;

class AgentMerchantSelectListener implements IconMenuCallback {

	final DistributionMerchantActivity activity;

	AgentMerchantSelectListener(DistributionMerchantActivity activity) {
		this.activity = activity;

	}
	@Override
	public void sure(String text, int code) {
		// These are two separate ifs rather than else-if, but the codes cannot both match, so at
		// most one branch runs and any other code does nothing.
		if (code == 0) {
			gotoSaleManList();
		}
		if (code == 1) {
			gotoOfficeList();
		}
	}

	private void gotoSaleManList() {
		Intent salemanIntent = new Intent(activity, MySalemanActivity.class);
		salemanIntent.putExtra("actType", "agent_merchant_saleman");
		salemanIntent.putExtra("selectIds", activity.selectIds);
		activity.startWithAnim(salemanIntent);
	}

	private void gotoOfficeList() {
		Intent officeIntent = new Intent(activity, MyOfficeActivity.class);
		officeIntent.putExtra("actType", "agent_merchant_office");
		officeIntent.putExtra("selectIds", activity.selectIds);
		Log.e("发送参数：", activity.selectIds);
		activity.startWithAnim(officeIntent);
	}
}
