/*
 * Shows the merchants under one salesman or office member, fetched from the server and filtered by
 * a search term. Requests go through AgentApi.postRequest with this activity's MerchantHandler. A
 * code-101 reply stores merchantInfo and calls refreshMerchantList, and a failure reply shows the
 * empty state. A fetch starts when the title bar is set up, on loadData, on each search text
 * change and on restart, each time with the current queryType field ("2" as initialised) and
 * busName. The title-bar right button opens the distribution screen, with an actType mapped from
 * the one this activity was started with.
 */
package com.xm.agt.salesman;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.TimeUtils;
import com.xm.agt.office.DistributionMerchantActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.MerchantAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO.BusList;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.AnimIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 功能：业务员对商户信息查询接口
 */
public class MerchantOfSalesManActivity extends AgentBaseActivity {

	private LinearLayout spaceSearchLayout, spaceLayout;
	private ImageView spaceInfoImage;

	private TextView spaceInfoText;
	private Button gotoButton;
	View rootView;
	private EditText searchEdit;
	XListView merchantList;
	private MerchantAdapter adapter;
	AgentMyMerchantVO merchantInfo;
	private ArrayList<BusList> busList;
	private String actType;
	String salesmanRole = "saleman";
	String queryType = "2";
	String busName = "";
	/**
	 * Passed to postRequest as the request code. ApiCallback echoes it as msg.what, and
	 * MerchantHandler matches it as case 101, so the two values must stay equal.
	 */
	private final int requestCode = 101;
	private String childCustId = "0";
	private String childCustName = "";

	/**
	 * Built during field initialisation with this activity. RefreshListener also uses it to post
	 * its delayed stop tasks.
	 */
	Handler handler = new MerchantHandler(this);

	/**
	 * Builds the query params. busNm is the search term, and an empty term lists all merchants.
	 * engSt is the string "2". childCustId is forced to "0" when queryType is "0"; otherwise the
	 * field's value is sent, which setupTitleBar replaces with the launching intent's extra.
	 */
	void requestMerchants(String queryType) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("busNm", busName);
		params.put("queryType", queryType);
		params.put("engSt", 2 + "");
		if (queryType.equals("0")) {
			params.put("childCustId", "0");
		} else {
			params.put("childCustId", childCustId);
		}
		AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo,
				this, handler, requestCode, params);
	}

	/**
	 * Always replaces the adapter, using an empty list when the response or its busList is null.
	 * When there are rows, both placeholder layouts are hidden. When there are none, a non-empty
	 * busName shows the search-empty layout. An empty busName shows the general empty layout, with
	 * its button hidden and a no-data message.
	 */
	final void refreshMerchantList() {
		if (merchantInfo != null && merchantInfo.getBusList() != null) {
			busList = merchantInfo.getBusList();
			adapter = new MerchantAdapter<>(busList, this, salesmanRole);
			merchantList.setAdapter(adapter);
		} else {
			busList = new ArrayList<BusList>();
			adapter = new MerchantAdapter<>(busList, this, salesmanRole);
			merchantList.setAdapter(adapter);
		}
		if (busList != null && busList.size() > 0) {
			spaceLayout.setVisibility(View.GONE);
			spaceSearchLayout.setVisibility(View.GONE);
		} else {
			if (busName != null && !busName.equals("")) {
				spaceSearchLayout.setVisibility(View.VISIBLE);
				spaceLayout.setVisibility(View.GONE);
			} else {
				spaceSearchLayout.setVisibility(View.GONE);
				spaceLayout.setVisibility(View.VISIBLE);
				gotoButton.setVisibility(View.GONE);
				spaceInfoText.setText("没有查询到商户数据");
			}

		}
	}

	@Override
	protected View createContentView() {
		// Views are looked up here before initViews, which also reads actType from the intent.
		// setupTitleBar dereferences actType, so it depends on initViews having run first.
		rootView = layoutInflater.inflate(
				ResLayout.xm_activity_personer_salesman, null);
		DialogHelper.init(this);
		spaceSearchLayout = (LinearLayout) rootView
				.findViewById(ViewIds.ll_space_search);
		spaceLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space);
		spaceInfoImage = (ImageView) rootView.findViewById(ViewIds.iv_space_info);
		spaceInfoText = (TextView) rootView.findViewById(ViewIds.tv_space_info);
		gotoButton = (Button) rootView.findViewById(ViewIds.btn_goto);
		gotoButton.setOnClickListener(this);
		initViews();

		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView leftIv, TextView titleTv,
			ImageView rightIv, TextView barRightTv, TextView rightShapeTv) {
		barRightTv.setVisibility(View.VISIBLE);
		barRightTv.setText("分配");

		// Overwrites the default childCustId "0" and the name with the intent extras.
		// requestMerchants below and the distribution intents in onClick both use them.
		childCustId = getIntent().getStringExtra("childCustId");
		childCustName = getIntent().getStringExtra("childCustName");
		titleTv.setText(childCustName);
		barRightTv.setOnClickListener(this);

		// The salesman role cannot distribute merchants, so the right-hand bar button is hidden
		// for it.
		if (actType.equals("role_saleman")) {
			barRightTv.setVisibility(View.GONE);
		}
		requestMerchants(queryType);
	}

	@Override
	protected void loadData() {
		requestMerchants(queryType);
	}

	protected void initViews() {
		actType = getIntent().getStringExtra("actType");

		searchEdit = (EditText) rootView
				.findViewById(ViewIds.et_merchant_search);
		// Each search callback stores the text in busName and then refetches.
		DialogHelper.addTextWatcher(searchEdit, new SearchTextListener(this));

		merchantList = (XListView) rootView
				.findViewById(ViewIds.xl_merchant_list);

		// Stamps the pull header with the current time. Load-more is disabled, so only
		// pull-to-refresh calls RefreshListener, which stops the spinner after one second without
		// refetching.
		merchantList.setRefreshTime(TimeUtils.format(System
				.currentTimeMillis()));
		merchantList.setPullLoadEnable(false);
		merchantList.setPullRefreshEnable(true);

		merchantList.setXListViewListener(new RefreshListener(this));

	}

	@Override
	public void onClick(View v) {
		// Each known actType maps to the actType sent to DistributionMerchantActivity; for
		// example, "SalemanOfAgentTo" becomes "agent_saleman_merchant". An actType that matches
		// none of them does nothing.
		if (v.getId() == ViewIds.bar_right_tv) {

			// 代理商-办公人员-商户
			if (actType.equals("agent_office_saleman")) {
				Intent trader = new Intent(MerchantOfSalesManActivity.this,
						DistributionMerchantActivity.class);
				trader.putExtra("childCustId", childCustId);
				trader.putExtra("actType", "agent_office_saleman_merchant");
				trader.putExtra("childCustName", childCustName);
				startWithAnim(trader);
			}
			// 代理商-办公人员-业务员
			if (actType.equals("SalemanOfAgentTo")) {
				Intent trader = new Intent(MerchantOfSalesManActivity.this,
						DistributionMerchantActivity.class);
				trader.putExtra("childCustId", childCustId);
				trader.putExtra("actType", "agent_saleman_merchant");
				trader.putExtra("childCustName", childCustName);
				startWithAnim(trader);
			}

			// 办公人员的商户
			if (actType.equals("SalemanOfOfficeToMerchant")) {
				Intent trader = new Intent(MerchantOfSalesManActivity.this,
						DistributionMerchantActivity.class);
				trader.putExtra("childCustId", childCustId);
				trader.putExtra("actType", "role_office_saleman_merchant");
				trader.putExtra("childCustName", childCustName);
				startWithAnim(trader);
				overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
			}
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refetches whenever the activity returns from the stopped state, for example after the
		// distribution screen closes.
		requestMerchants(queryType);
	}
}
