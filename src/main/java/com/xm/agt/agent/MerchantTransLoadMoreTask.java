package com.xm.agt.agent;

class MerchantTransLoadMoreTask implements Runnable {
	final MerchantTransRefreshListener listener;
	MerchantTransLoadMoreTask(MerchantTransRefreshListener listener){
		this.listener=listener;
	}
	@Override
    public void run() {
        listener.activity.listView.stopLoadMore();
        // Issues the same query as a refresh. No paging field is changed here.
        listener.activity.queryOrders(listener.activity.type);
    }

}
