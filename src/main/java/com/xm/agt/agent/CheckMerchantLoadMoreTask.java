/*
 * Posted after load-more: it stops the footer, moves the offset forward by maxResults, and reloads
 * the business list with the screen's current engStatus and queryType.
 */
package com.xm.agt.agent;

//上拉加载
class CheckMerchantLoadMoreTask implements Runnable {

    final CheckMerchantRefreshListener owner;

    CheckMerchantLoadMoreTask(CheckMerchantRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listView.stopLoadMore();
        owner.owner.firstResult += owner.owner.maxResults;
        owner.owner.loadBusinessList(owner.owner.engStatus, owner.owner.queryType);
    }
}
