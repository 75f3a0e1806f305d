/*
 * Applies replies for a clerk's transaction order list to ClerkTransOrderListActivity. Code 101
 * turns a JSON page of orders into adapter rows and sets the search bar state, and -101 shows the
 * empty-data state. Paging uses the activity's firstResult and maxResults, which FilterListener,
 * RefreshDoneTask and LoadMoreDoneTask set before each query.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.adapter.OrderAdapter;
import com.xm.agt.temp.modle.ClerkOfMerchantOrderBean;

/**
 * 营业员的订单列表消息处理中心
 */
class ClerkOrderListHandler extends Handler {

    final ClerkTransOrderListActivity activity;

    ClerkOrderListHandler(ClerkTransOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 101: //交易记录-商家-(营业员)
                ClerkOfMerchantOrderBean bean = JsonUtil.fromJson(result, ClerkOfMerchantOrderBean.class);
                // If the response or its list is missing, orders becomes an empty list.
                if (bean != null && bean.getResultList() != null) {
                    activity.orders = bean.getResultList();
                } else {
                    activity.orders = new ArrayList<>();
                }

                // Pull-to-load stays on only for a full page. With maxResults 20, a reply of 20
                // orders enables it and a reply of 13 disables it.
                if (activity.orders.size() == activity.maxResults) {
                    activity.transactionList.setPullLoadEnable(true);
                } else {
                    activity.transactionList.setPullLoadEnable(false);
                }

                // A firstResult of 0 comes from a first page, a refresh or a new filter, and it
                // rebuilds the adapter. Any other offset appends to the adapter that the earlier
                // first page created.
                if (activity.firstResult == 0) {
                    activity.orderAdapter = new OrderAdapter<>(activity.orders, activity, activity.adapterType);
                    activity.transactionList.setAdapter(activity.orderAdapter);
                } else {
                    activity.orderAdapter.addItems(activity.orders);
                    activity.orderAdapter.notifyDataSetChanged();
                }

                // orders is never null here, so the search bar shows only when the first page
                // comes back empty. An empty later page keeps it hidden.
                if (activity.orders != null && (activity.orders.size() != 0 || activity.firstResult != 0)) {
                    activity.searchBar.setVisibility(View.GONE);
                } else {
                    activity.searchBar.setVisibility(View.VISIBLE);
                }

                break;

            case -101:
                activity.showNullDataState(true);
                break;
        }
    }
}
