package com.xm.agt.clerkboss;

import com.xm.agt.temp.adapter.OrderAdapter;
import com.xm.agt.temp.modle.ClerkOfMerchantOrderBean;

import java.util.ArrayList;

/**
 * One clerk's orders: the order rows in "clerkBoss" mode (a row with instalments opens its detail).
 */
class ClerkTradeAdapter extends OrderAdapter<ClerkOfMerchantOrderBean.ClerkOrderList> {
	private final ArrayList<ClerkOfMerchantOrderBean.ClerkOrderList> trades;

	ClerkTradeAdapter(ClerkBossClerkTradeActivity activity) {
		this(activity, new ArrayList<ClerkOfMerchantOrderBean.ClerkOrderList>());
	}

	private ClerkTradeAdapter(ClerkBossClerkTradeActivity activity, ArrayList<ClerkOfMerchantOrderBean.ClerkOrderList> trades) {
		super(trades, activity, "clerkBoss");
		this.trades = trades;
	}

	/** Replaces the rows with one reply's orders. */
	void setItems(ArrayList<ClerkOfMerchantOrderBean.ClerkOrderList> items) {
		trades.clear();
		trades.addAll(items);
		notifyDataSetChanged();
	}
}
