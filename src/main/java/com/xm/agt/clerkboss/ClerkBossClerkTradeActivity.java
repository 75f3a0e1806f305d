/*
 * Trade list for one clerk, whose id arrives as the "_id" extra. queryTrades posts the parent
 * custId from AgentApi, that clerk id, the date range, city code, type, order type and status "1"
 * through ClerkTradeHandler under request code 101, on creation and on loadData. The right title
 * text opens a DateRangePopup with a ClerkTradeFilterListener, and row taps go to
 * ClerkTradeItemClickListener.
 */
package com.xm.agt.clerkboss;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.DateRangePopup;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class ClerkBossClerkTradeActivity extends AgentBaseActivity implements View.OnClickListener {
	private String srcCustId;
	private ListView tradeList;
	ClerkTradeAdapter adapter;

	View filterView;

	/**
	 * Filter state read by each queryTrades call; empty strings are sent as they stand.
	 */
	String tradeType = "4", storeName = "", beginTime = "",
			endTime = "", cityCode = "", orderType = "1";
	
	private final int requestCode = 101;

	private Handler handler = new ClerkTradeHandler(this);

	void queryTrades(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("parentCustId", AgentApi.getInstance().getCustId());
		params.put("beginTime", beginTime);
		params.put("endTime", endTime);
		params.put("srcCustId", srcCustId);
		params.put("pvnCityCode", cityCode);
		params.put("type", type);
		params.put("status", "1");
		params.put("ordType", orderType);
		// Always the first page: offset 0 and at most 10 rows.
		params.put("firstResult", "0");
		params.put("maxResults", "10");
		AgentApi.getInstance().postRequest(UrlPaths.queryDisrByCustIdAndTime,
				this, handler, requestCode, params);
	}

	private void initViews() {
		initExtras();
	}

	private void bindAdapter() {
		tradeList.setAdapter(adapter);
		tradeList
				.setOnItemClickListener(new ClerkTradeItemClickListener(this));
	}

	private void initExtras() {
	}

	@Override
	protected View createContentView() {
		View contentView = View.inflate(this,
				ResLayout.xm_activity_clerkboss_clerktrade, null);
		tradeList = (ListView) contentView.findViewById(ViewIds.lv_clerkboss_ct);

		adapter = new ClerkTradeAdapter(this);

		initViews();
		bindAdapter();
		// Must be read before the first queryTrades, which sends srcCustId.
		srcCustId = this.getIntent().getStringExtra("_id");
		queryTrades(tradeType);

		return contentView;
	}

	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		bar_center_tv.setText("张三");
		bar_right_tv.setText("筛选");
		bar_right_tv.setVisibility(View.VISIBLE);
		bar_right_tv.setOnClickListener(this);
		filterView = bar_right_tv;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tv) {
			DateRangePopup dateRangePopup = new DateRangePopup();
			// The popup is anchored on the title text saved in setupTitleBar.
			dateRangePopup.show(this, filterView,
					2, "店员名称",
					new ClerkTradeFilterListener(this));
		}
	}

	@Override
	protected void loadData() {
		// Repeats the query with the current filter fields and tradeType.
		queryTrades(tradeType);
	}

}
