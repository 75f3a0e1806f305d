/*
 * Posted after load-more on the record list: it stops the footer, moves the offset forward by
 * maxResults, and loads records with the current engStatus and recordType.
 */
package com.xm.agt.agent;

//上拉加载
class CheckMerchantRecordLoadMoreTask implements Runnable {

    final CheckMerchantRecordRefreshListener owner;

    CheckMerchantRecordLoadMoreTask(CheckMerchantRecordRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.recordListView.stopLoadMore();
        owner.owner.firstResult += owner.owner.maxResults;
        owner.owner.loadRecords(owner.owner.engStatus, owner.owner.recordType);
    }
}
