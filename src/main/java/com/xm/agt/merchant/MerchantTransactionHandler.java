/*
 * Turns transaction query replies into the merchant list: -101 shows the empty-data state and 101
 * parses MerchantOrderDetail JSON. The offset firstResult decides the path. At 0 the list is
 * rebuilt and a new adapter is set; otherwise the page's rows are appended to the existing
 * adapter. Pull-to-load and the search layout are updated from the same reply.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenbedor.publib.util.GsonUtil;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.modle.MerchantOrderDetail;

import java.util.ArrayList;

class MerchantTransactionHandler extends Handler {

    final MerchantTransactionActivity activity;

    MerchantTransactionHandler(MerchantTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        Log.e("result:", result);

        switch (msg.what) {
            // This code only shows the empty-data state; the list and adapter are left untouched.
            case -101:
                activity.showNullDataState(true);
                break;
            case 101:
                MerchantOrderDetail shops = GsonUtil.fromJson(result, MerchantOrderDetail.class);
                // On the first page the list is created anew, so a refresh or new filter drops all
                // earlier pages.
                if (activity.firstResult == 0) {
                    activity.merchantList = new ArrayList<>();
                    if (shops != null && shops.getBusList() != null && shops.getBusList().size() > 0) {
                        // the head store is shown as the first entry of the list
                        MerchantOrderDetail.MerchantList busList = new MerchantOrderDetail().new MerchantList();
                        // The head store's fields are copied into a MerchantList entry, and its
                        // custId also fills srcCustId.
                        MerchantOrderDetail.BusList merchantBusList = shops.getBusList().get(0);
                        busList.setBusAddr(merchantBusList.getBusAddr());
                        busList.setCustId(merchantBusList.getCustId());
                        busList.setRnmNm(merchantBusList.getRnmNm());
                        busList.setSrcCustId(merchantBusList.getCustId());
                        busList.setTcount(merchantBusList.getTcount());
                        busList.setTprof(merchantBusList.getZprof());
                        busList.setTradAmt(merchantBusList.getTradAmt());
                        busList.setZprof(merchantBusList.getZprof());
                        activity.merchantList.add(0, busList);
                    }
                    if (shops != null && shops.getResultList() != null && shops.getResultList().size() > 0) {
                        activity.merchantList.addAll(shops.getResultList());
                    }
                    Log.e("firstResult:", new StringBuilder().append(activity.firstResult).toString());
                } else {
                    // On later pages merchantList holds only this page's rows, which are then
                    // appended to the adapter below.
                    activity.merchantList = new ArrayList<>();
                    if (shops != null && shops.getResultList() != null) {
                        activity.merchantList = shops.getResultList();
                    }
                }
                // Pull-to-load stays on only for a full page, e.g. pageSize 10 with 10 rows
                // enables it and 7 disables it. Only the resultList rows count; the busList entry
                // on the first page does not.
                if (shops != null && shops.getResultList() != null && shops.getResultList().size() == activity.pageSize) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
                if (activity.firstResult == 0) {
                    // Any page past the first needs this adapter to exist already, since
                    // appendItems is called on it without a check.
                    activity.adapter = new TradeDetailAdapter<>(activity.merchantList, activity, activity.defaultActType, activity.actType);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.appendItems(activity.merchantList);
                    activity.adapter.notifyDataSetChanged();
                }
                // Past the first page the search layout stays hidden even for an empty page, e.g.
                // firstResult 10 with no rows. On the first page it shows only when the list is
                // empty.
                if (activity.merchantList != null && (activity.merchantList.size() != 0 || activity.firstResult != 0)) {
                    activity.searchLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
