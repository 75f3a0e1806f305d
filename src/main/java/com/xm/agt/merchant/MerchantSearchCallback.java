/*
 * A search stores the query text as the business name filter and restarts the transaction query
 * from offset 0 with the current query type.
 */
package com.xm.agt.merchant;

import com.zenbedor.publib.util.SearchCallback;

class MerchantSearchCallback implements SearchCallback {

    final MerchantTransactionActivity activity;

    MerchantSearchCallback(MerchantTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String q) {
        activity.busName = q;
        activity.firstResult = 0;
        activity.queryTransactions(activity.queryType);
    }
}
