package com.xm.agt.merchant;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

class MerchantFilterCallback implements RangeCallback {

    final MerchantTransactionActivity activity;

    MerchantFilterCallback(MerchantTransactionActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the chosen filters on the activity and reruns the query from the first page.
     * industryCode (the region's name) is not kept; cityCode is the region's code.
     */
    @Override
    public void onRangeSelected(String startDate, String endDate, String businessCode, String industryCode, String cityCode, int orderType) {
        activity.busName = businessCode;
        activity.beginTime = startDate;
        activity.endTime = endDate;
        activity.pvnCityCode = cityCode;
        // ordType is orderType plus 10, as text, e.g. 2 gives "12".
        activity.ordType = new StringBuilder().append(10 + orderType).toString();
        Log.e("筛选条件：", "" + activity.busName + "  " + activity.beginTime + "  " + activity.endTime + "  " + activity.pvnCityCode + "  " + activity.ordType);
        activity.firstResult = 0;
        activity.queryTransactions(activity.queryType);
    }
}
