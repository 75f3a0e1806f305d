/*
 * Posted after a pull-to-refresh. It ends the header animation and stamps the current time as the
 * last refresh. It then reloads trades from offset 0, so the first page replaces any pages loaded
 * before.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.DateUtils;

//下拉刷新
class AgentTransactionRefreshTask implements Runnable {

    final AgentTransactionRefreshListener owner;

    AgentTransactionRefreshTask(AgentTransactionRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listView.stopRefresh();
        owner.owner.listView.setRefreshTime(DateUtils.format(System.currentTimeMillis()));
        owner.owner.firstResult = 0;
        owner.owner.queryTrades(owner.owner.tradeType);
    }
}
