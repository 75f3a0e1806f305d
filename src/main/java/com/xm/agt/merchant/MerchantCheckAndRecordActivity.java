/*
 * Lists clerk reviews: pending ones when adapterType is "check" (type "0") or finished ones when
 * it is "record" (type "1"). queryCashierList posts the query with paging from pageStart and
 * pageSize (request code 456), and a CheckRecordHandler receives the reply. Approve or reject
 * actions arrive as CheckEvent on EventBus, registered in createContentView and unregistered in
 * onDestroy. Each event posts submitEngagement (code 44) with an empty reason. Pull-to-refresh
 * goes through a CheckRecordRefreshListener, and onRestart requeries from the first page.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.MerchantListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.CheckRecordBean;
import com.xm.agt.temp.modle.event.CheckEvent;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchantCheckAndRecordActivity extends AgentBaseActivity {
	private final int queryRequestCode = 456;
	private final int engageRequestCode = 44;
	View contentView5;
	LinearLayout searchLayout;
	MerchantListAdapter adapter;
	XListView listView;
	ArrayList<CheckRecordBean.ClerkMsg> recordList;
	String adapterType;
	/**
	 * Sent as text in firstResult and maxResults, so the first page asks for "0" and "10".
	 */
	int pageStart = 0;
	int pageSize = 10;
	private String queryType = "0";
	private String checkType = "-1";//0:未审核，1：已审核

	@Override
	protected View createContentView() {
		contentView5 = layoutInflater.inflate(ResLayout.xm_activity_merchant_check, null);
		searchLayout = (LinearLayout) contentView5.findViewById(ViewIds.ll_space_search);
		EventBus.getDefault().register(this);
		initViews();
		return contentView5;
	}

	@Override
	protected void setupTitleBar(ImageView leftImage, TextView titleView, ImageView rightImage, TextView rightText, TextView subText) {
		// Sets the same checkType that initViews already set from adapterType, so the two agree
		// whichever runs first.
		if (adapterType.equals("record")) {
			titleView.setText("审核记录");
			checkType = "1";
		}
		if (adapterType.equals("check")) {
			titleView.setText("审核店员");
			checkType = "0";
		}
	}

	public void submitEngagement(String engSt, String engId, String reason) {
		HashMap<String, Object> buildParams = new HashMap<String, Object>();
		buildParams.put("engSt", engSt);
		buildParams.put("engId", engId);
		buildParams.put("engMsg", reason);
		AgentApi.getInstance().postRequest(UrlPaths.toBeEngagementInfo,
				MerchantCheckAndRecordActivity.this, handler, engageRequestCode, buildParams);
	}

	@Override
	protected void loadData() {
		queryCashierList();
	}

	protected void initViews() {
		adapterType = getIntent().getStringExtra("adapterType");
		listView = (XListView) contentView5.findViewById(ViewIds.lv_check_list);
		// checkType has to be set before queryCashierList, so that the first request asks for the
		// right list. Any other adapterType leaves it at "-1".
		if (adapterType.equals("record")) {
			checkType = "1";
		}
		if (adapterType.equals("check")) {
			checkType = "0";
		}
		queryCashierList();
		recordList = new ArrayList<CheckRecordBean.ClerkMsg>();
		listView.setRefreshTime(DateUtil.format(System.currentTimeMillis()));
		// Only pull-to-refresh is enabled; loading more pages by pulling up is turned off.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new CheckRecordRefreshListener(MerchantCheckAndRecordActivity.this));
	}

	public void queryCashierList() {

		HashMap<String, Object> buildParams = new HashMap<String, Object>();
		buildParams.put("type", checkType);
		buildParams.put("queryType", queryType);
		buildParams.put("firstResult", pageStart + "");
		buildParams.put("maxResults", pageSize + "");

		AgentApi.getInstance().postRequest(UrlPaths.queryCashierInfo,
				MerchantCheckAndRecordActivity.this, handler, queryRequestCode, buildParams);
	}

	@Override
	public void onClick(View v) {
	}

	Handler handler = new CheckRecordHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with the registration in createContentView, so no events reach
		// this activity after it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls methods with this name on the main thread. A null event is ignored, and the
	 * reason text is always empty.
	 */
	public void onEventMainThread(CheckEvent event) {
		if (event != null) {
			submitEngagement(event.getEngSt(), event.getEngId(), "");
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-queries the first page on return so the list reflects reviews made while the screen
		// was stopped.
		pageStart = 0;
		queryCashierList();
	}
}
