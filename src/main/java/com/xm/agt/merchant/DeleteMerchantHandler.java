/*
 * Drives the delete-merchant screen from server replies. Code 125 records a finished unbind and
 * re-queries the office list. Code 135 turns that list into a new StaffListAdapter. Each 135 reply
 * replaces the adapter outright, with no paging offset involved.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.adapter.StaffListAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

import java.util.ArrayList;

/**
 * 删除商家的消息处理中心
 */
class DeleteMerchantHandler extends Handler {

    final DeleteMerchantActivity activity;

    DeleteMerchantHandler(DeleteMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 125: //解绑
                // deleteSucceeded records that at least one unbind happened. The re-query issued
                // next answers back here as code 135.
                activity.deleteSucceeded = true;
                activity.queryBusUpInfo("", "0", "0", "");
                break;

            case 135: //网点信息查询
                Log.e("", "查詢數據：" + msg.obj.toString());
                StaffOfMerchantBean shoperBean = JsonUtil.fromJson(msg.obj.toString(), StaffOfMerchantBean.class);
                // A missing or empty shop list still gets an empty adapter, so old rows disappear.
                // The confirm button is hidden because there are no rows left to act on.
                if (shoperBean.getShoperList() != null && shoperBean.getShoperList().size() > 0) {
                    activity.merchantList = shoperBean.getShoperList();
                    activity.adapter = new StaffListAdapter<>(activity.merchantList, activity, activity.selectedFilter);
                    activity.merchantListView.setAdapter(activity.adapter);
                } else {
                    activity.merchantList = new ArrayList<>();
                    activity.adapter = new StaffListAdapter<>(activity.merchantList, activity, activity.selectedFilter);
                    activity.merchantListView.setAdapter(activity.adapter);
                    activity.confirmButton.setVisibility(View.GONE);
                }

                // merchantList is non-null after both branches above, so the search layout shows
                // exactly when the list is empty.
                if (activity.merchantList != null && activity.merchantList.size() != 0) {
                    activity.searchLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
