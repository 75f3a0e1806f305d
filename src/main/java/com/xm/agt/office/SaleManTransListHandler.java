/*
 * Turns a page of query results into list updates. For what 101, it takes either the merchant list
 * or the sales list from the parsed bean, depending on actType. The page size then decides whether
 * load-more stays enabled, the first page gets a fresh adapter while later pages are appended, and
 * the search layout is toggled. For what -101, the empty state is shown.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenbedor.publib.util.JsonUtils;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.modle.OfficeOrderMsgBean;

class SaleManTransListHandler extends Handler {
	final SaleManTransListActivity activity;

	SaleManTransListHandler(SaleManTransListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String sqlResult = (String)msg.obj;
		switch(msg.what) {
		case 101:
			OfficeOrderMsgBean listInfo = JsonUtils.parse(msg.obj.toString(), OfficeOrderMsgBean.class);
			boolean received = false;
			// The two actType checks read different lists; if neither matches or the list is
			// missing, merchants keeps the previous page and received stays false.
			if(activity.actType.equals("office_merchant")){
				if (listInfo!=null&&listInfo.getBusList()!=null) {
					activity.merchants = listInfo.getBusList();
					received = true;
				}
			}
			if(activity.actType.equals("office_saleman_merchant")){
				if (listInfo!=null&&listInfo.getSalesList()!=null) {
					activity.merchants = listInfo.getSalesList();
					received = true;
				}
			}

			// a full page means more data may follow
			if(activity.merchants.size() == activity.maxResults) {
				// With maxResults 20, a 20-item page leaves pull-to-load enabled; a 13-item page
				// reaches the else branch and turns it off.
				activity.listView.setPullLoadEnable(true);
			}else {
				activity.listView.setPullLoadEnable(false);
			}
			if(activity.firstResult == 0) {
				Log.e("ADAPTERtYPE", activity.adapterKey);
				activity.adapter = new TradeDetailAdapter<>(activity.merchants, activity, activity.adapterKey, activity.actType);
				activity.listView.setAdapter(activity.adapter);
			}else if (received) {
				activity.adapter.appendItems(activity.merchants);
				activity.adapter.notifyDataSetChanged();
			}
			// The search layout hides once anything has been shown: a non-empty page, or any page
			// after the first even if it is empty. Only an empty first page shows it.
			if(activity.merchants!=null&&(activity.merchants.size()!=0||activity.firstResult!=0)) {
				activity.searchLayout.setVisibility(View.GONE);
			}else {
				activity.searchLayout.setVisibility(View.VISIBLE);
			}
			break;
		case -101:
			activity.showNullDataState(true);
			break;
		}
	}
}
