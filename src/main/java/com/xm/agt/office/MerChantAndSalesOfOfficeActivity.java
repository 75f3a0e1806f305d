/*
 * Shows one office's merchants, identified by childCustId and childCustName from the intent,
 * together with its salesman count and a search box. initViews, run from createContentView, reads
 * actType and shows the salesman row for agent and office_merchant. setupTitleBar sets the title
 * and the 分配 action, then posts the first scope-1 query. refreshList turns merchantData into a
 * list built with role office and picks one of two empty hints, depending on whether a search term
 * is set. Tapping 分配 or the salesman row opens DistributionMerchantActivity or MySalemanActivity,
 * with an actType derived from this screen's.
 */
package com.xm.agt.office;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtils;
import com.zenbedor.publib.util.DialogHelper;
import com.xm.R;
import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.MerchantAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerChantAndSalesOfOfficeActivity extends AgentBaseActivity {

	XListView merchantList;
	EditText searchInput;
	private MerchantAdapter adapter;
	private RelativeLayout mySalesmanLayout;
	private TextView salesmanCount;
	private View rightView;
	/**
	 * actionLayout is the no-search-results hint (ll_space_search) and emptyLayout is the general
	 * no-data hint; refreshList never shows both at once.
	 */
	private LinearLayout actionLayout, emptyLayout;
	private ImageView emptyIcon;
	private TextView emptyText;
	private Button gotoButton;

	/* 业务类 */
	private ArrayList<AgentMyMerchantVO.BusList> busList;
	AgentMyMerchantVO merchantData;

	/**
	 * Fixed to office and passed, with actType, to every adapter refreshList builds.
	 */
	private String role = "office";
	private String actType = "";
	/* 查询商户信息（0：代理自己的商户，1：办事处的商户，2：业务员的商户） */
	String queryType = "1";
	/**
	 * Package-visible search term, sent as busNm. When it is non-empty, an empty result shows the
	 * search hint rather than the no-data hint.
	 */
	String busName = "";
	/**
	 * setupTitleBar replaces it from the intent; a missing extra leaves it null in later queries
	 * and intents.
	 */
	private String childCustId = "0";
	private String childCustName = "";

	/* 消息处理 */
	private final int queryRequestCode = 101;

	Handler handler;

	public MerChantAndSalesOfOfficeActivity() {
		super();
		this.handler = new MerChantAndSalesOfficeHandler(this);
	}

	@SuppressLint("DefaultLocale")
	void queryMerchants(String queryType) {

		// Same request shape as in DistributionMerchantActivity: scope 0 forces childCustId to 0,
		// and any other scope sends the office id. The reply goes to handler under code 101.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("busNm", this.busName);
		params.put("queryType", queryType);
		params.put("engSt", "2");
		if (queryType.equals("0")) {
			params.put("childCustId", "0");
		} else {
			params.put("childCustId", this.childCustId);
		}
		// 查询数据
		AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo,
				MerChantAndSalesOfOfficeActivity.this, this.handler,
				this.queryRequestCode, params);
	}

	/**
	 * Replaces the adapter whenever busList is non-null and updates the salesman count from the
	 * same reply; for example, a getCountSaleMan() of 3 shows 3个. If merchantData is null, busList
	 * keeps its previous value, which starts null here, so an empty hint appears.
	 */
	final void refreshList() {
		// 重新获取商户列表
		if (null != this.merchantData) {
			// 重构商户列表
			this.busList = this.merchantData.getBusList();
			if (null != this.busList) {
				this.adapter = new MerchantAdapter<AgentMyMerchantVO.BusList>(
						this.busList, this, this.role, this.actType);
				this.merchantList.setAdapter(this.adapter);
			}

			this.salesmanCount.setText(this.merchantData.getCountSaleMan()
					+ "个");
		}
		// 根据查询结果改变提示
		if (null != this.busList && this.busList.size() > 0) {
			// 显示列表
			this.emptyLayout.setVisibility(View.GONE);
			this.actionLayout.setVisibility(View.GONE);
		} else {
			// With a search term, an empty result shows only actionLayout. Without one,
			// emptyLayout shows with its goto button hidden and a no-data text.
			if (null != this.busName && !this.busName.equals("")) {
				// 无搜索结果
				this.actionLayout.setVisibility(View.VISIBLE);
				this.emptyLayout.setVisibility(View.GONE);
			} else {
				// 显示无数据提示
				this.actionLayout.setVisibility(View.GONE);
				this.emptyLayout.setVisibility(View.VISIBLE);
				this.gotoButton.setVisibility(View.GONE);
				this.emptyText.setText("没有查询到商户数据");
			}

		}

	}

	@Override
	protected View createContentView() {
		View contentView4 = layoutInflater.inflate(
				R.layout.xm_activity_merchant_salesman_of_office, null);
		this.merchantList = (XListView) contentView4
				.findViewById(R.id.xl_merchant_list);
		this.searchInput = (EditText) contentView4
				.findViewById(R.id.et_merchant_search);
		this.mySalesmanLayout = (RelativeLayout) contentView4
				.findViewById(R.id.ll_my_salesman);
		this.salesmanCount = (TextView) contentView4
				.findViewById(R.id.tv_salesman_num);
		this.actionLayout = (LinearLayout) contentView4
				.findViewById(R.id.ll_space_search);
		this.emptyLayout = (LinearLayout) contentView4
				.findViewById(R.id.ll_space);
		this.emptyIcon = (ImageView) contentView4
				.findViewById(R.id.iv_space_info);
		this.emptyText = (TextView) contentView4
				.findViewById(R.id.tv_space_info);
		this.gotoButton = (Button) contentView4.findViewById(R.id.btn_goto);
		this.gotoButton.setOnClickListener(this);
		this.mySalesmanLayout.setOnClickListener(this);
		this.initViews();
		return contentView4;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void setupTitleBar(ImageView backIcon, TextView titleText,
			ImageView rightIcon, TextView rightText, TextView textView) {

		rightText.setVisibility(View.VISIBLE);

		rightText.setText("分配");
		rightText.setOnClickListener(this);
		this.rightView = rightText;
		this.actType.equals("agent");
		this.actType.equals("office_merchant");
		// The office id and name from the intent feed the title, every query and the intents built
		// in onClick.
		this.childCustId = this.getIntent().getStringExtra("childCustId");
		this.childCustName = this.getIntent().getStringExtra("childCustName");
		titleText.setText(this.childCustName);

		// 加载数据
		this.queryMerchants(this.queryType);
	}

	@Override
	protected void loadData() {
		this.queryMerchants(this.queryType);
	}

	protected void initViews() {
		// The intent must carry actType, because equals on it here and in onClick would otherwise
		// throw NullPointerException. Only agent and office_merchant reveal the salesman row.
		this.actType = this.getIntent().getStringExtra("actType");
		if (this.actType.equals("agent")) {
			this.mySalesmanLayout.setVisibility(View.VISIBLE);
		}
		if (this.actType.equals("office_merchant")) {
			this.mySalesmanLayout.setVisibility(View.VISIBLE);
		}
		this.merchantList.setRefreshTime(DateUtils.formatTime(System
				.currentTimeMillis()));
		this.merchantList.setPullLoadEnable(false);
		// Pull-to-refresh is on and load-more is off, so this list has no paging.
		this.merchantList.setPullRefreshEnable(true);
		this.merchantList.setXListViewListener(new MerChantAndSalesOfficeRefreshListener(this));

		// Search actions on searchInput go to MerChantAndSalesSearchListener, which is given this
		// activity.
		DialogHelper.setOnSearchListener(this.searchInput,new MerChantAndSalesSearchListener(this));
	}

	@Override
	public void onClick(View v) {
		// 分配 opens DistributionMerchantActivity for this office. agent maps to
		// agent_office_merchant and office_merchant maps to office_merchant_salemanOfoffice; both
		// query scope 1 there. Any other actType does nothing.
		if(v.getId() ==R.id.bar_right_tv){
			if (this.actType.equals("agent")) {
				Intent intent = new Intent(this,
						DistributionMerchantActivity.class);
				intent.putExtra("childCustId", this.childCustId);
				intent.putExtra("childCustName", this.childCustName);
				intent.putExtra("actType", "agent_office_merchant");
				this.startWithAnim(intent);
			}
			if (this.actType.equals("office_merchant")) {
				Intent intent = new Intent(this,
						DistributionMerchantActivity.class);
				intent.putExtra("childCustId", this.childCustId);
				intent.putExtra("childCustName", this.childCustName);
				intent.putExtra("actType", "office_merchant_salemanOfoffice");
				this.startWithAnim(intent);
			}
		}
		
		// agent gets office_office_saleman; every other actType gets role_office_office_saleman.
		// Both pass this office's childCustId.
		if(v.getId() ==R.id.ll_my_salesman){
			if (this.actType.equals("agent")) {
				Intent intent = new Intent(this, MySalemanActivity.class);
				intent.putExtra("childCustId", this.childCustId);
				intent.putExtra("actType", "office_office_saleman");
				this.startWithAnim(intent);
			} else {
				Intent intent = new Intent(this, MySalemanActivity.class);
				intent.putExtra("childCustId", this.childCustId);
				intent.putExtra("actType", "role_office_office_saleman");
				this.startWithAnim(intent);
			}
		}
		
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		// Re-queries whenever this activity restarts after being stopped, so changes made in a
		// screen opened from here show on return.
		this.queryMerchants(this.queryType);
	}

}
