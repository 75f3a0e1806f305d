/*
 * Uses the search text as the business-name filter, turning null into an empty string, and queries
 * trades again from the first page.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.SearchCallback;

class AgentTransactionSearchListener implements SearchCallback {

	final AgentTransactionDetailActivity owner;

	AgentTransactionSearchListener(AgentTransactionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onSearch(String value) {
		if (value == null) {
			owner.busName = "";
		} else {
			owner.busName = value;
		}

		owner.firstResult = 0;
		owner.queryTrades(owner.tradeType);
	}

}
