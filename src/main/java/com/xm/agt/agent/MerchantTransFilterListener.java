/*
 * Applies a date, region and order-type filter chosen in the range picker to the merchant
 * transaction list, then reloads the list.
 */
package com.xm.agt.agent;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

class MerchantTransFilterListener implements RangeCallback {
	final MerchantTransListOfAgentActivity activity;
	MerchantTransFilterListener(MerchantTransListOfAgentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRangeSelected(String starttime,String endtime,String citycode,String cityname,String level,int id){
		// 选中的订单类型编号加10后作为请求参数
	    activity.beginTime = starttime;
        activity.endTime = endtime;
        activity.ordType = id+10+"";
        // cityCode takes the level argument, while citycode and cityname are not read.
        activity.cityCode = level;
        Log.e("筛选:", "beginTime:"+activity.beginTime+"endTime: "+endtime+"ordType: "+activity.ordType);
        // Resetting the offset makes the query start again from the first page; for example, id 3
        // sends ordType "13".
        activity.firstResult = 0;
        activity.queryOrders(activity.type);
	}
}
