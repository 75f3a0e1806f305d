/*
 * Delayed pull-to-refresh step. It stops the refresh indicator, stamps the current time as the
 * refresh time, resets the page offset to zero and queries the first page of trades.
 */
package com.xm.agt.clerkboss;

import com.zenbedor.publib.util.DateUtil;

class RefreshCompleteRunnable implements Runnable
{
		final TradeDetailRefreshListener listener;
		
		RefreshCompleteRunnable(TradeDetailRefreshListener listener)
		{
			this.listener=listener;
		}
		@Override
		public void run() {
			listener.activity.listView.stopRefresh();
			listener.activity.listView.setRefreshTime(DateUtil.format(System.currentTimeMillis()));
			listener.activity.firstResult = 0;
			listener.activity.queryTrades(listener.activity.defaultType);
		}
	}
