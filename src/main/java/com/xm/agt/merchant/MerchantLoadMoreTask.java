/*
 * Runs after a load-more delay: stops the footer indicator and advances the offset by one page
 * before querying again, e.g. 0 to 10 with pageSize 10.
 */
package com.xm.agt.merchant;

class MerchantLoadMoreTask implements Runnable {

    final MerchantRefreshListener listener;

    MerchantLoadMoreTask(MerchantRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopLoadMore();
        listener.activity.firstResult += listener.activity.pageSize;
        listener.activity.queryTransactions(listener.activity.queryType);
    }
}
