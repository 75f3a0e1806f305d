/*
 * Applies the filter dialog to the saleman transaction list. The name, start time and end time go
 * straight into the activity, firstResult drops to 0, and queryMerchants reruns with queryCode.
 */
package com.xm.agt.office;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

class SaleManFilterListener implements RangeCallback{
	final SaleManTransListActivity activity;
	SaleManFilterListener(SaleManTransListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRangeSelected(String sTime, String eTime, String busName,
			String minValue, String maxValue, int radioCheckedId) {
		activity.busName = busName;
		activity.beginTime = sTime;
		activity.endTime = eTime;
		// The checked radio id plus 10, as text, becomes ordType, so id 2 gives "12".
		activity.ordType = (radioCheckedId+10)+"";
		Log.e("筛选：", activity.busName+" "+activity.beginTime+"  "+activity.endTime+" "+activity.ordType);
		// a new search or filter starts again at the first page
		activity.firstResult = 0;
		activity.queryMerchants(activity.queryCode);
	}

}
