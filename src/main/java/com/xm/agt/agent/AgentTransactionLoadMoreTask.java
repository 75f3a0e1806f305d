/*
 * Posted after a load-more gesture: it ends the footer animation, moves the paging offset forward
 * one page and queries again.
 */
package com.xm.agt.agent;

//上拉加载
class AgentTransactionLoadMoreTask implements Runnable {

    final AgentTransactionRefreshListener owner;

    AgentTransactionLoadMoreTask(AgentTransactionRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listView.stopLoadMore();
        // With offset 0 and a page size of 10, the next query asks from offset 10.
        owner.owner.firstResult += owner.owner.maxResults;
        owner.owner.queryTrades(owner.owner.tradeType);
    }
}
