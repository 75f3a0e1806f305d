/*
 * Lists transaction orders for one clerk or merchant. createContentView finds the views, reads the
 * target ids and query mode from the Intent, picks the type code and date bound, and posts the
 * first query. loadData and the pull-to-refresh listener can post it again with the current state.
 * Replies for request code 101 go to ClerkOrderListHandler, and the filter button opens a
 * DateRangePopup with FilterListener.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.DateRangePopup;
import com.zenbedor.publib.util.DateHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.OrderAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.ClerkOfMerchantOrderBean.ClerkOrderList;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClerkTransOrderListActivity extends AgentBaseActivity {

	XListView transactionList;
	OrderAdapter orderAdapter;
	ArrayList<ClerkOrderList> orders;

	LinearLayout searchBar;
	private TextView filterButton;

	View rootView;
	private EditText searchEdit;
	String adapterType = "";
	String typeCode = "4";
	String statusCode = "";
	String beginTime = "";
	String endTime = "";
	String pvnCityCode = "";
	String ordType = "1";
	private String srcCustId;
	private String custId;
	private String merchantName;
	private String queryType;
	private final int requestCode = 101;

	/**
	 * Sends the current filter state with status fixed at "1". Paging values go out as strings, so
	 * the first page sends firstResult "0" and maxResults "10". Unset dates are sent as empty
	 * strings.
	 */
	void queryTransOrders(String typeCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("parentCustId", AgentApi.getInstance().getCustId());
		map.put("beginTime", beginTime);
		map.put("endTime", endTime);
		map.put("srcCustId", srcCustId);
		map.put("pvnCityCode", pvnCityCode);
		map.put("type", typeCode);
		map.put("status", "1");
		map.put("ordType", ordType);
		map.put("firstResult", firstResult + "");
		map.put("maxResults", maxResults + "");

		AgentApi.getInstance().postRequest(UrlPaths.queryDisrByCustIdAndTime,
				this, handler, requestCode, map);
	}

	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(
				ResLayout.xm_activity_translist_of_agent, null);

		searchBar = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
		initViews();
		srcCustId = getIntent().getStringExtra("_id");
		custId = getIntent().getStringExtra("custId");
		merchantName = getIntent().getStringExtra("merchant_name");
		adapterType = getIntent().getStringExtra("adapterType");
		queryType = getIntent().getStringExtra("queryType");

		// A non-empty custId selects type "11". A null or empty custId keeps type "4".
		if (custId != null && !custId.equals("")) {
			typeCode = "11";
		} else {
			typeCode = "4";
		}

		// The queryType extra must be present, since equals is called on it. "today" sets
		// beginTime to the current date, "history" sets endTime to it, and any other value leaves
		// both dates empty.
		if (queryType.equals("today")) {
			beginTime = DateHelper.currentDate();
		}
		if (queryType.equals("history")) {
			endTime = DateHelper.currentDate();
		}
		queryTransOrders(typeCode);
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView iv_left, TextView tv_left,
			ImageView iv_right, TextView tv_right, TextView tv_share) {
		// The title uses merchantName if non-empty, else "商户" when custId is non-empty, else "店员".
		// For example, no merchant name and no custId gives "店员".
		if (merchantName != null && !merchantName.equals("")) {
			tv_left.setText(merchantName);
		} else if (custId != null && !custId.equals("")) {
			tv_left.setText("商户");
		} else {
			tv_left.setText("店员");
		}
		tv_share.setVisibility(View.VISIBLE);
		tv_share.setText("筛选");
		tv_share.setOnClickListener(this);
		filterButton = tv_share;
	}

	@Override
	protected void loadData() {
		queryTransOrders(typeCode);
	}

	protected void initViews() {
		transactionList = (XListView) rootView
				.findViewById(ViewIds.xl_merchant_transaction_list);
		searchEdit = (EditText) rootView.findViewById(ViewIds.et_merchant_research);
		orders = new ArrayList<ClerkOrderList>();

		transactionList
				.setRefreshTime(DateHelper.formatTime(System.currentTimeMillis()));
		// Load-more is off and only pull-to-refresh is enabled.
		transactionList.setPullLoadEnable(false);
		transactionList.setPullRefreshEnable(true);
		transactionList.setXListViewListener(new RefreshListener(this));

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tvshape) {
			new DateRangePopup().show(this, filterButton,
					5, "", new FilterListener(this));
		}
	}

	/**
	 * Field initializers run at construction, so these values and handler are set before
	 * createContentView posts the first query, even though they are declared last.
	 */
	int firstResult = 0;
	int maxResults = 10;
	Handler handler = new ClerkOrderListHandler(this);
}
