/*
 * Fills the merchant management list from server replies. Code 25 parses the shop list and
 * installs a new StaffListAdapter each time, passing the activity's pull labels, and -101 shows
 * the empty-data state. Nothing is appended, so each reply replaces what was shown.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenbedor.publib.util.JsonUtil;
import com.xm.agt.temp.adapter.StaffListAdapter;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

import java.util.ArrayList;

/**
 * 商家的管理列表消息处理中心
 */
class MerchantManageHandler extends Handler {

    final MerchantMymanageActivity activity;

    MerchantManageHandler(MerchantMymanageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 25: //商家网点
                StaffOfMerchantBean shoperBean = JsonUtil.fromJson(msg.obj.toString(), StaffOfMerchantBean.class);
                // A missing or empty shop list becomes an empty list, so the adapter below always
                // gets a non-null list and stale rows are cleared.
                if (shoperBean.getShoperList() != null && shoperBean.getShoperList().size() > 0) {
                    activity.shoperList = shoperBean.getShoperList();
                } else {
                    activity.shoperList = new ArrayList<>();
                }
                activity.adapter = new StaffListAdapter<>(activity.shoperList, activity, activity.pullUpStr,activity.pullDownStr);
                activity.listView.setAdapter(activity.adapter);

                // shoperList is non-null here, so the space search layout shows exactly when no
                // shops came back.
                if (activity.shoperList != null && activity.shoperList.size() != 0) {
                    activity.spaceSearchLayout.setVisibility(View.GONE);
                } else {
                    activity.spaceSearchLayout.setVisibility(View.VISIBLE);
                }
                break;

            case -101: //没有查找到对应的数据
                activity.showNullDataState(true);
                break;
        }
    }
}
