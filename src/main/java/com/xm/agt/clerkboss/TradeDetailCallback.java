package com.xm.agt.clerkboss;

import com.zenbedor.publib.util.SearchCallback;

class TradeDetailCallback implements SearchCallback {
	final ClerkBossTradeDetailActivity activity;

	TradeDetailCallback(ClerkBossTradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(String bs) {
		// A null name is stored as an empty string; the trade query runs either way.
		if (bs == null)
			activity.busName = "";
		else
			activity.busName = bs;
		// a new search or filter starts again at the first page
		activity.firstResult = 0;
		activity.queryTrades(activity.defaultType);
	}

}
