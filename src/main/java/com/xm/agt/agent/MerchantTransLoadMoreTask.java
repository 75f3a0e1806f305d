package com.xm.agt.agent;

class MerchantTransLoadMoreTask implements Runnable {
	final MerchantTransRefreshListener listener;
	MerchantTransLoadMoreTask(MerchantTransRefreshListener listener){
		this.listener=listener;
	}
	@Override
    public void run() {
        listener.activity.listView.stopLoadMore();
        // Advances the offset by one page, so the reply is appended.
        listener.activity.firstResult += listener.activity.pageSize;
        listener.activity.queryOrders(listener.activity.type);
    }

}
