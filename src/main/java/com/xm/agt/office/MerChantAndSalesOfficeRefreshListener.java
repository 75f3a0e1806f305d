/*
 * Bridges the merchant list's pull gestures to delayed tasks posted on the activity's handler;
 * both wait one second, so the spinners stay visible for at least that long before closing.
 */
package com.xm.agt.office;

import com.xm.agt.temp.view.OnLoadListener;

class MerChantAndSalesOfficeRefreshListener implements OnLoadListener{
	final MerChantAndSalesOfOfficeActivity	activity;
	MerChantAndSalesOfficeRefreshListener(MerChantAndSalesOfOfficeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new MerChantAndSalesOfficeRefreshTask(this), 1000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new MerChantAndSalesOfficeLoadMoreTask(this), 1000);
	}
}
