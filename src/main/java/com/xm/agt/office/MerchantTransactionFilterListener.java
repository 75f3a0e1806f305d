/*
 * Copies the filter dialog's date range, merchant name and order type into the activity, resets
 * paging to the first page and reruns queryTransactions with the activity's queryType.
 */
package com.xm.agt.office;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

class MerchantTransactionFilterListener implements RangeCallback{
	final MerchantTransactionDetailActivity activity;
	MerchantTransactionFilterListener(MerchantTransactionDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRangeSelected(String sTime, String eTime, String busName,
			String minValue, String maxValue, int radioCheckedId) {
		activity.busName = busName;
		activity.beginTime = sTime;
		activity.endTime = eTime;
		// ordType is the radio id offset by 10 and turned into a string, so radioCheckedId 1
		// becomes "11".
		activity.ordType = (radioCheckedId+10)+"";
		Log.e("筛选：", activity.busName+"  "+activity.beginTime+" "+activity.endTime+"  "+activity.ordType);
		// a new search or filter starts again at the first page
		activity.firstResult = 0;
		activity.queryTransactions(activity.queryType);
	}

}
