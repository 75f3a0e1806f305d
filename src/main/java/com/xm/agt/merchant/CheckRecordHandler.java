/*
 * Applies messages for the cashier reconciliation record screen to MerchantCheckAndRecordActivity.
 * Code 44 starts a cashier list query, 456 parses a JSON page of records and replaces or extends
 * the list adapter, and -101 shows the empty-data state. Paging reads pageStart and pageSize from
 * the activity, so the refresh and load-more tasks set pageStart before the query whose reply
 * lands here.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.adapter.MerchantListAdapter;
import com.xm.agt.temp.modle.CheckRecordBean;

/**
 * 商家收银员对账记录消息处理器
 */
class CheckRecordHandler extends Handler {

    final MerchantCheckAndRecordActivity activity;

    CheckRecordHandler(MerchantCheckAndRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 44: //获取收银员列表
                activity.queryCashierList();
                break;

            case 456: //获取收银员账目明细
                CheckRecordBean checkRecordBean = JsonUtil.fromJson(msg.obj.toString(), CheckRecordBean.class);
                // When the reply has no result, recordList keeps its previous contents, and the
                // checks below use those.
                if (checkRecordBean.getResult() != null) {
                    activity.recordList = checkRecordBean.getResult().getResultList();
                }

                // Only a full page enables pull-to-load; with pageSize 10, a reply of 10 rows
                // enables it and 7 rows disables it.
                if (activity.recordList.size() == activity.pageSize) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }

                // A pageStart of 0 is a first page or a refresh, so a new adapter replaces the old
                // rows. Later pages are appended to the adapter built by the earlier first page.
                if (activity.pageStart == 0) {
                    activity.adapter = new MerchantListAdapter<>(activity.recordList, activity, activity.adapterType);
                    activity.listView.setAdapter(activity.adapter);
                } else if (checkRecordBean.getResult() != null) {
                    activity.adapter.addItems(activity.recordList);
                    activity.adapter.notifyDataSetChanged();
                }
                // The search layout shows only when the first page is empty or recordList is null.
                // An empty later page keeps it hidden.
                if (activity.recordList != null && (activity.recordList.size() != 0 || activity.pageStart != 0)) {
                    activity.searchLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                }
                break;

            case -101:
                activity.showNullDataState(true);
                break;
        }
    }

}
