/*
 * Runs after a pull-to-refresh delay: ends the indicator and stamps the refresh time. It then
 * resets the offset to 0 so the query reloads the first page with the current queryType.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.util.DateUtil;

class MerchantRefreshTask implements Runnable {

    final MerchantRefreshListener listener;

    MerchantRefreshTask(MerchantRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopRefresh();
        listener.activity.listView.setRefreshTime(DateUtil.format(System.currentTimeMillis()));
        listener.activity.firstResult = 0;
        listener.activity.queryTransactions(listener.activity.queryType);
    }
}
