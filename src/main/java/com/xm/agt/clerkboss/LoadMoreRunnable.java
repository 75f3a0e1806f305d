/*
 * Delayed load-more step. It ends the list's load-more indicator, moves the page offset forward by
 * one page size and queries the next page of trades.
 */
package com.xm.agt.clerkboss;

	class LoadMoreRunnable implements Runnable
	{
		final TradeDetailRefreshListener listener;
		
		LoadMoreRunnable(TradeDetailRefreshListener listener)
		{
			this.listener=listener;
		}
		@Override
		public void run() {
			listener.activity.listView.stopLoadMore();
			listener.activity.firstResult += listener.activity.maxResults;
			listener.activity.queryTrades(listener.activity.defaultType);
		}
	}
