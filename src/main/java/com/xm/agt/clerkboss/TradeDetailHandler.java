/*
 * Applies trade-detail replies to the activity. Code -101 shows the empty-data state. Code 101
 * parses a page, turns load-more on or off, and then either replaces the adapter for the first
 * page or appends the rows of a later page.
 */
package com.xm.agt.clerkboss;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.JsonHelper;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.modle.MerchantOrderDetail;

class TradeDetailHandler extends Handler {
	final ClerkBossTradeDetailActivity activity;

	TradeDetailHandler(ClerkBossTradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		MerchantOrderDetail modle;
		switch (msg.what) {
		case -101:
			activity.showNullDataState(true);
			break;
		case 101:
			modle = JsonHelper.parse(result, MerchantOrderDetail.class);
			if (modle != null && modle.getResultList() != null) {
				// If parsing fails or the list is null, merchants keeps the rows of the previous
				// reply.
				activity.merchants = modle.getResultList();
			}
			// A full page, with size equal to maxResults, may have more rows after it, so
			// load-more is enabled; a shorter page turns it off.
			if (activity.merchants.size() == activity.maxResults)
				activity.listView.setPullLoadEnable(true);
			else
				activity.listView.setPullLoadEnable(false);

			// A firstResult of 0 comes from a refresh or a new search, so a new adapter drops the
			// rows shown before.
			if (activity.firstResult == 0) {
				activity.adapter = new TradeDetailAdapter<>(activity.merchants, activity, "merchant", activity.actType);
				activity.listView.setAdapter(activity.adapter);
			} else if (modle != null && modle.getResultList() != null) {
				activity.adapter.appendItems(activity.merchants);
				activity.adapter.notifyDataSetChanged();
			}

			// The search layout is shown only when there is no list or the first page comes back
			// empty; any rows hide it.
			if (activity.merchants == null || (activity.merchants.size() == 0 && activity.firstResult == 0)) {
				activity.searchLayout.setVisibility(View.VISIBLE);
			} else {
				activity.searchLayout.setVisibility(View.GONE);
			}
			break;
		}
	}
}
