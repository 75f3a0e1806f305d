/*
 * When the delayed refresh fires, it only stops the merchant list's refresh indicator; no data is
 * requested.
 */
package com.xm.agt.agent;

class MyMerchantRefreshTask implements Runnable {
	final MyMerchantRefreshListener listener;
	MyMerchantRefreshTask(MyMerchantRefreshListener listener){
		this.listener=listener;
	}
	@Override
    public void run() {
        listener.activity.merchantList.stopRefresh();
    }

}
