/*
 * Posted after a pull-to-refresh. It ends the header animation, stamps the current time, and
 * reloads the business list from offset 0 with the current engStatus and queryType.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.util.DateUtils;

//下拉刷新
class CheckMerchantRefreshTask implements Runnable {

    final CheckMerchantRefreshListener owner;

    CheckMerchantRefreshTask(CheckMerchantRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listView.stopRefresh();
        owner.owner.listView.setRefreshTime(DateUtils.format(System.currentTimeMillis()));
        owner.owner.firstResult = 0;
        owner.owner.loadBusinessList(owner.owner.engStatus, owner.owner.queryType);
    }
}
