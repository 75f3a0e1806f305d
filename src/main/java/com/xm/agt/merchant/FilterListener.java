/*
 * Applies a filter chosen in the range picker to ClerkTransOrderListActivity and reloads from the
 * first page. The picker's zero-based index becomes ordType offset by 10, so index 0 gives "10"
 * and index 2 gives "12". Resetting firstResult to 0 makes ClerkOrderListHandler rebuild its
 * adapter.
 */
package com.xm.agt.merchant;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

/**
 * 收银员的筛选组件监听器
 */
class FilterListener implements RangeCallback {

    final ClerkTransOrderListActivity activity;

    FilterListener(ClerkTransOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeSelected(String beginTime, String endTime, String statusCode,
                                String statusText, String pvnCityCode, int index) {
        activity.statusCode = statusCode;
        activity.beginTime = beginTime;
        activity.endTime = endTime;
        activity.pvnCityCode = pvnCityCode;
        activity.ordType = String.valueOf(index + 10);

        Log.e("筛选：", activity.statusCode + "  " + activity.beginTime + "  " + activity.endTime + "  " + activity.pvnCityCode + "  " + activity.ordType);
        activity.firstResult = 0;
        activity.queryTransOrders(activity.typeCode);
    }
}
