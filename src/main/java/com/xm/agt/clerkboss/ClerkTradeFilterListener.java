package com.xm.agt.clerkboss;

import com.zenbedor.publib.datepicker.RangeCallback;

class ClerkTradeFilterListener implements RangeCallback {
	final ClerkBossClerkTradeActivity activity;

	ClerkTradeFilterListener(ClerkBossClerkTradeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the chosen range, name and order type (tab index plus 10), then queries again.
	 */
	@Override
	public void onRangeSelected(String start, String end, String name, String city, String code, int tabIndex) {
		activity.storeName = name;
		activity.beginTime = start;
		activity.endTime = end;
		activity.cityCode = code;
		activity.orderType = (tabIndex + 10) + "";
		activity.queryTrades(activity.tradeType);
	}
}
