/*
 * Posted after a pull-to-refresh on the record list. It ends the header animation, shows the
 * current time as the last refresh, and reloads records from offset 0 so the first page replaces
 * earlier pages.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.DateUtils;

//下拉刷新
class CheckMerchantRecordRefreshTask implements Runnable {

    final CheckMerchantRecordRefreshListener owner;

    CheckMerchantRecordRefreshTask(CheckMerchantRecordRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.recordListView.stopRefresh();
        owner.owner.recordListView.setRefreshTime(DateUtils.format(System.currentTimeMillis()));
        owner.owner.firstResult = 0;
        owner.owner.loadRecords(owner.owner.engStatus, owner.owner.recordType);
    }
}
