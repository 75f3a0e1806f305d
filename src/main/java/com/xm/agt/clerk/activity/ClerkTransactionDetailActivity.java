/*
 * Lists clerk or cashier orders page by page: the intent's actType picks query type "5" or "6",
 * and transType sets a date bound. queryOrders posts the query, and ClerkTransactionHandler feeds
 * the parsed reply to updateList. Pull-to-refresh, load-more and the date filter change
 * pageOffset, beginTime, endTime or orderType and then query again.
 */
package com.xm.agt.clerk.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.DateRangePopup;
import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.CashierOrderAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.ClerkCashierOrderVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClerkTransactionDetailActivity extends AgentBaseActivity {
	private LinearLayout emptyLayout;
	private View filterView;
	XListView listView;
	private CashierOrderAdapter<ClerkCashierOrderVO.ClerkCashier> orderAdapter;
	private ArrayList<ClerkCashierOrderVO.ClerkCashier> orderList;
	ClerkCashierOrderVO orderVO;
	private String busName;
	/**
	 * Sent as firstResult; 0 means the next reply rebuilds the list instead of appending to it.
	 */
	int pageOffset = 0; // 当前页面实际偏移
	int pageSize = 10; // 每页最多记录
	private String actType = "";
	private String transType;
	Handler messageHandler = new ClerkTransactionHandler(this);
	private final int requestCode = 101;
	/**
	 * "5" for clerk and "6" for cashier, set in createContentView from actType.
	 */
	String queryType = "5";
	String keyword = "";
	/**
	 * Empty strings are sent when no bound applies; history sets only endTime and today only
	 * beginTime to the current date.
	 */
	String beginTime = "", endTime = "";
	private String remarkText = "";
	/**
	 * Sent as ordType; TransactionFilterListener overwrites it with the chosen position plus 10.
	 */
	String orderType = "1";

	void queryOrders(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Both customer ids are the one held by AgentApi, and only orders with status "1" are
		// requested.
		params.put("parentCustId", AgentApi.getInstance().getCustId());
		params.put("srcCustId", AgentApi.getInstance().getCustId());
		params.put("type", type);
		params.put("status", "1");
		params.put("beginTime", beginTime);
		params.put("endTime", endTime);
		params.put("firstResult", pageOffset + "");
		params.put("maxResults", pageSize + "");
		params.put("ordType", orderType);

		AgentApi.getInstance().postRequest(UrlPaths.queryDisrByCustIdAndTime, this, messageHandler, requestCode, params);
	}

	final void updateList() {
		orderList = orderVO.getResultList();
		if (orderList != null) {
			// A full page may have more after it, so load-more is enabled only then: 10 rows with
			// pageSize 10 enables it, 7 rows disables it.
			if (orderList.size() == pageSize) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
			if (pageOffset == 0) {
				// The boolean passed to the adapter is true for the clerk query type "5".
				orderAdapter = new CashierOrderAdapter<>(orderList, this, (queryType == "5") ? true : false, actType);
				listView.setAdapter(orderAdapter);
			} else {
				orderAdapter.addItems(orderList);
				orderAdapter.notifyDataSetChanged();
			}
		}
		// The empty view shows for a missing list or an empty first page; an empty later page
		// keeps the rows already shown.
		if (orderList == null || (orderList.size() == 0 && pageOffset == 0)) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected View createContentView() {
		View transactionView = layoutInflater.inflate(ResLayout.xm_activity_clerk_cashier_transaction_detail, null);
		listView = (XListView) transactionView.findViewById(ViewIds.xl_trans_detail);
		emptyLayout = (LinearLayout) transactionView.findViewById(ViewIds.ll_space_search);

		actType = getIntent().getStringExtra("actType");
		transType = getIntent().getStringExtra("transType");
		busName = getIntent().getStringExtra("name");
		// actType and transType must be in the intent, as equals is called on them;
		// ClerkHomeActivity sends "clerk" with "history" or "today".
		if (actType.equals("cashier")) {
			queryType = "6";
			if (transType.equals("history")) {
				endTime = DateUtil.currentDate();
			}
			if (transType.equals("today")) {
				beginTime = DateUtil.currentDate();
			}
		} else if (actType.equals("clerk")) {
			queryType = "5";
			if (transType.equals("history")) {
				endTime = DateUtil.currentDate();
			}
			if (transType.equals("today")) {
				beginTime = DateUtil.currentDate();
			}
		}

		// The pull listener is attached before the first query goes out.
		initViews();
		queryOrders(queryType);
		return transactionView;
	}

	@Override
	protected void setupTitleBar(ImageView barLeftIV, TextView barTitle, ImageView barRightIV, TextView barRightTV, TextView tvExtra) {
		barRightTV.setText("筛选");
		tvExtra.setVisibility(View.GONE);
		barRightIV.setVisibility(View.GONE);
		barRightTV.setVisibility(View.VISIBLE);
		barRightTV.setOnClickListener(this);
		// Kept as the anchor view passed to the filter popup.
		filterView = barRightTV;
		// Falls back to an empty title when no name came in the intent.
		if (busName != null && !busName.equals("")) {
			barTitle.setText(busName);
		} else {
			barTitle.setText("");
		}
	}

	@Override
	protected void loadData() {
	}

	protected void initViews() {
		listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new ListPullListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tv) {
			new DateRangePopup().show(this, filterView, 5, "", new TransactionFilterListener(this));
		}
	}
}
