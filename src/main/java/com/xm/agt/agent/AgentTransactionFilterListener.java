/*
 * Copies a range-picker selection into the transaction screen's query fields and queries again
 * from the first page.
 */
package com.xm.agt.agent;

import android.util.Log;

import com.zenbedor.publib.datepicker.RangeCallback;

//筛选
class AgentTransactionFilterListener implements RangeCallback {

	final AgentTransactionDetailActivity owner;

	AgentTransactionFilterListener(AgentTransactionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRangeSelected(String date1, String date2, String cat1, String cat2, String cat3, int index) {

		Log.e("筛选：", date1 + "   " + date2 + " " + cat1 + "  " + index);

		owner.busName = cat1;
		owner.beginTime = date1;
		owner.endTime = date2;
		owner.pvnCityCode = cat3;//地区

		// index is added to 10 as an int before the string is appended, so index 2 gives "12", not
		// "210".
		owner.ordType = index + 10 + "";
		Log.e("筛选：", owner.busName + "  " + owner.beginTime + "   " + owner.endTime + " "
				+ owner.pvnCityCode + "  " + owner.ordType);
		// Setting the offset back to 0 makes the new filter start from the first page instead of
		// from where paging had reached.
		owner.firstResult = 0;
		owner.queryTrades(owner.tradeType);
	}

}
