/*
 * Delayed load-more for the check record list: it stops the footer animation, moves firstResult
 * forward by one pageSize, and queries records with the current status and check type.
 */
package com.xm.agt.agent;

class RecordLoadMoreTask implements Runnable {
	final RecordRefreshListener listener;
	RecordLoadMoreTask(RecordRefreshListener listener){
		this.listener=listener;
	}
	@Override
    public void run() {
        listener.activity.listView.stopLoadMore();
        listener.activity.firstResult += listener.activity.pageSize;
        listener.activity.queryRecords(listener.activity.status,listener.activity.checkType);
    }

}
