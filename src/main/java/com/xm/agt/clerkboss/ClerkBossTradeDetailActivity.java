package com.xm.agt.clerkboss;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.MerchantOrderDetail;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 店长的交易明细：店员、收银员的交易汇总，按名称搜索，分页加载。actType 为 "today" 或 "history"。
 */
public class ClerkBossTradeDetailActivity extends AgentBaseActivity {

	XListView listView;
	private EditText searchEdit;
	LinearLayout searchLayout;
	TradeDetailAdapter<MerchantOrderDetail.MerchantList> adapter;
	ArrayList<MerchantOrderDetail.MerchantList> merchants = new ArrayList<MerchantOrderDetail.MerchantList>();

	String actType;
	String defaultType = "4";
	String busName = "";
	private String beginTime = "", endTime = "";
	int firstResult = 0;
	int maxResults = 10;

	private final int requestCode = 101;

	Handler handler = new TradeDetailHandler(this);

	void queryTrades(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("busName", busName);
		params.put("beginTime", beginTime);
		params.put("endTime", endTime);
		params.put("parentCustId", AgentApi.getInstance().getCustId());
		params.put("pvnCityCode", "");
		params.put("type", type);
		params.put("ordType", "10");
		params.put("firstResult", firstResult + "");
		params.put("maxResults", maxResults + "");
		AgentApi.getInstance().postRequest(UrlPaths.queryDisrByParentCustIdAndTime, this, handler, requestCode, params);
	}

	@Override
	protected View createContentView() {
		View rootView = layoutInflater.inflate(ResLayout.xm_activity_clerkboss_tradedetail, null);
		listView = (XListView) rootView.findViewById(ViewIds.lv_clerkboss_td);
		searchEdit = (EditText) rootView.findViewById(ViewIds.et_clerkboss_research);
		searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);

		// "today" 从今天开始，"history" 截止到今天
		actType = getIntent().getStringExtra("actType");
		if ("today".equals(actType)) {
			beginTime = DateUtil.currentDate();
		}
		if ("history".equals(actType)) {
			endTime = DateUtil.currentDate();
		}
		listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new TradeDetailRefreshListener(this));
		DialogHelper.setSearchListener(searchEdit, new TradeDetailCallback(this));

		queryTrades(defaultType);
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView leftIv, TextView titleTv, ImageView rightIv, TextView rightTv,
			TextView rightShapeTv) {
		titleTv.setText("交易明细");
	}

	@Override
	protected void loadData() {
		queryTrades(defaultType);
	}

	@Override
	public void onClick(View v) {
	}
}
