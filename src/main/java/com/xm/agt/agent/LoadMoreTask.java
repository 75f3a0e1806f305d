/*
 * Runs a delayed load-more for the check office list: it stops the footer animation, advances
 * firstResult by maxResults, and requests that next page.
 */
package com.xm.agt.agent;

class LoadMoreTask implements Runnable {
	final CheckOfficeRefreshListener listener;
	LoadMoreTask(CheckOfficeRefreshListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		listener.activity.listView.stopLoadMore();
		listener.activity.firstResult += listener.activity.maxResults;
		listener.activity.loadList(listener.activity.engStatus,listener.activity.recordType);
	}

}
