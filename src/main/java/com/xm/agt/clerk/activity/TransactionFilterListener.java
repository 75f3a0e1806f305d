/*
 * Applies a date range picked in the filter popup to the detail activity's query fields and
 * queries again from the first page.
 */
package com.xm.agt.clerk.activity;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

class TransactionFilterListener implements RangeCallback {
	final ClerkTransactionDetailActivity activity;

	TransactionFilterListener(ClerkTransactionDetailActivity detailActivity) {
		activity = detailActivity;
	}

	@Override
	public void onRangeSelected(String beginStr, String endStr, String beginTimeStr, String endTimeStr, String showStr, int position) {
		activity.beginTime = beginStr;
		activity.endTime = endStr;
		// Evaluated left to right as an addition and then a concatenation: position 2 gives the
		// string "12 ", with a trailing space.
		activity.orderType = position + 10 + " ";
		Log.e("筛选：", activity.beginTime + " " + activity.endTime + "  " + activity.orderType);
		// a new filter starts again at the first page
		activity.pageOffset = 0;
		activity.queryOrders(activity.queryType);
	}
}
