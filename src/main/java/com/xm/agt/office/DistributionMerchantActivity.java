/*
 * Lists merchants so the user can check some and hand them to another party. createContentView
 * inflates the layout and calls initViews, which reads actType from the intent. setupTitleBar then
 * turns actType into queryType, childCustId and a title, and posts the first query. Query replies
 * (101) and assignment replies (102) go to the same handler and are told apart by request code,
 * while refreshList rebuilds the checkable list from merchantData. The 全选 text toggles every row,
 * and the confirm view opens a target menu or a salesman screen chosen by actType.
 */
package com.xm.agt.office;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.datepicker.IconMenuPopup;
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

public class DistributionMerchantActivity extends AgentBaseActivity {

	XListView listView;
	private TextView confirmView;
	private MerchantAdapter adapter;
	private View rightView;

	/* 选择项集合 */
	String selectIds;
	private String selectMode;// 模式：select:选择模式
	/**
	 * Starts true and flips on every 全选 tap that finds selectable ids; a tap that finds none
	 * leaves it unchanged.
	 */
	private boolean selectAll;// 全选

	private LinearLayout searchSpace;/* 查询为空时的提示布局 */
	/**
	 * Defaults to 0. setupTitleBar overwrites it per actType, and an actType matched by no branch
	 * keeps 0.
	 */
	private String queryType;
	private String busName;// 商户名称
	/**
	 * Defaults to 0. queryMerchants sends it only when queryType is not 0, and the
	 * office_merchant_salemanOfoffice confirm passes it on.
	 */
	String childCustId;
	private String childCustName;// 下级客户名称
	/**
	 * Read from the intent in initViews. setupTitleBar and onClick call equals on it, so the
	 * intent must carry it or those calls throw NullPointerException.
	 */
	private String actType;
	View contentView6;

	/* 业务类 */
	private ArrayList<AgentMyMerchantVO.BusList> busList;
	/**
	 * Package-visible, so code outside this class can store the latest query reply here.
	 * refreshList reads it and leaves the list untouched while it is null.
	 */
	AgentMyMerchantVO merchantData;

	/* 消息处理 */
	private final int queryRequestCode;
	/**
	 * The two codes let the single handler tell the merchant query (101) from the assignment reply
	 * (102).
	 */
	private final int assignRequestCode;

	public DistributionMerchantActivity() {
		this.selectMode = "select";
		this.selectAll = true;
		this.queryType = "0";
		this.busName = "";
		this.childCustId = "0";
		this.childCustName = "";
		this.busList = new ArrayList<AgentMyMerchantVO.BusList>();
		this.queryRequestCode = 101;
		this.assignRequestCode = 102;
		this.handler = new DistributionMerchantHandler(this);
	}

	/* 查询商户信息（0：代理自己的商户，1：办事处的商户，2：业务员的商户） */
	@SuppressLint("DefaultLocale")
	private void queryMerchants(String queryType) {

		// For queryType 0 the id is forced to 0 whatever childCustId holds; other types send the
		// child's id. engSt is always 2, and busNm is busName, which stays empty because this
		// class never reassigns it.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("busNm", busName);
		params.put("queryType", queryType);
		params.put("engSt", "2");
		if (queryType.equals("0")) {
			params.put("childCustId", "0");
		} else {
			params.put("childCustId", childCustId);
		}
		// 查询数据
		AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo, DistributionMerchantActivity.this,
				handler, queryRequestCode, params);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View createContentView() {
		// initViews runs here and must run before setupTitleBar, which reads actType and then
		// posts a query.
		contentView6 = layoutInflater.inflate(
				R.layout.xm_activity_distribution_merchantof_sales, null);
		searchSpace = (LinearLayout) contentView6
				.findViewById(R.id.ll_space_search);
		initViews();
		return contentView6;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void setupTitleBar(ImageView btnLeft, TextView tvTitle,
			ImageView btnRight, TextView tvRightText, TextView tvRightText1) {
		// Each branch maps one actType to a query scope. agent_merchant and office_merchant keep
		// the empty child and ask for scopes 0 and 1. The other six read childCustId and
		// childCustName from the intent: agent_office_merchant and office_merchant_salemanOfoffice
		// ask for scope 1, and the four saleman variants ask for scope 2.
		if (this.actType.equals("agent_merchant")) {
			this.queryType = "0";
			tvTitle.setText("我的商户");
		}
		if (this.actType.equals("office_saleman_merchant")) {
			this.childCustId = this.getIntent().getStringExtra("childCustId");
			this.childCustName = this.getIntent().getStringExtra("childCustName");
			this.queryType = "2";
			tvTitle.setText(this.childCustName + "的商户");
		}
		if (this.actType.equals("agent_saleman_merchant")) {
			this.childCustId = this.getIntent().getStringExtra("childCustId");
			this.childCustName = this.getIntent().getStringExtra("childCustName");
			this.queryType = "2";
			tvTitle.setText(this.childCustName + "的商户");
		}
		if (this.actType.equals("agent_office_merchant")) {
			this.childCustId = this.getIntent().getStringExtra("childCustId");
			this.childCustName = this.getIntent().getStringExtra("childCustName");
			this.queryType = "1";
			tvTitle.setText(this.childCustName + "的商户");
		}
		if (this.actType.equals("office_merchant_salemanOfoffice")) {
			this.childCustId = this.getIntent().getStringExtra("childCustId");
			this.childCustName = this.getIntent().getStringExtra("childCustName");
			this.queryType = "1";
			tvTitle.setText(this.childCustName + "的商户");
		}
		if (this.actType.equals("agent_office_saleman_merchant")) {
			this.childCustId = this.getIntent().getStringExtra("childCustId");
			this.childCustName = this.getIntent().getStringExtra("childCustName");
			this.queryType = "2";
			tvTitle.setText(this.childCustName + "的商户");
		}
		if (this.actType.equals("office_merchant")) {
			this.queryType = "1";
			tvTitle.setText("我的商户");
		}
		if (this.actType.equals("role_office_saleman_merchant")) {
			this.childCustId = this.getIntent().getStringExtra("childCustId");
			this.childCustName = this.getIntent().getStringExtra("childCustName");
			this.queryType = "2";
			tvTitle.setText(this.childCustName + "的商户");
		}
		// The right text becomes the 全选 toggle and also serves as the anchor for the target menus
		// opened on confirm.
		tvRightText.setVisibility(View.VISIBLE);
		tvRightText.setText("全选");
		btnRight.setVisibility(View.GONE);
		tvRightText1.setVisibility(View.GONE);
		this.rightView = tvRightText;
		tvRightText.setOnClickListener(this);
		// A null or empty childCustName replaces any earlier title. For example, agent_merchant
		// leaves childCustName as "", so its 我的商户 title ends as 分配商户; a missing childCustName
		// extra does the same for the other types.
		if (null == this.childCustName || this.childCustName.equals("")) {
			tvTitle.setText("分配商户");

		}
		// 设置数据
		queryMerchants(this.queryType);
	}

	/**
	 * Posts the ids left in selectIds by the last confirm or 全选 tap as bCustIds, together with the
	 * target id and type given by the caller. The reply comes back under code 102. This class
	 * itself never calls it.
	 */
	public void assignMerchants(String oCustId, String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bCustIds", this.selectIds);
		params.put("oCustId", oCustId);
		params.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.businessToAssigned, this,
				this.handler, this.assignRequestCode, params);
	}

	Handler handler;

	@Override
	protected void loadData() {
		// Re-posts the query using the queryType that setupTitleBar chose.
		this.queryMerchants(this.queryType);
	}

	protected void initViews() {

		this.actType = this.getIntent().getStringExtra("actType");
		this.listView = (XListView) this.contentView6
				.findViewById(R.id.xl_distribution_merchant_list);
		this.confirmView = (TextView) this.contentView6.findViewById(R.id.tv_distribution_merchant_confirm);
		this.confirmView.setOnClickListener(this);

		this.listView.setRefreshTime(DateUtils.formatTime(System
				.currentTimeMillis()));
		// Both pull gestures are disabled, so this list has no paging and no pull-to-refresh.
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(false);
		this.listView.setXListViewListener(new DistributionMerchantRefreshListener(this));
	}

	/**
	 * Builds a fresh adapter in select mode with the flag true on every call, so any earlier
	 * checks are dropped, and hides confirm when the list is null or empty. The hint check below
	 * also runs when merchantData is null; it then tests the previous busList, which starts as an
	 * empty list, so the hint shows until data arrives.
	 */
	final void refreshList() {
		if (null != this.merchantData) {
			// 重构商户列表
			this.busList = this.merchantData.getBusList();
			if (null != this.busList) {
				this.adapter = new MerchantAdapter<AgentMyMerchantVO.BusList>(
						this.busList, this, this.selectMode, true);
				this.listView.setAdapter(this.adapter);
				if (this.busList.size() == 0) {
					this.confirmView.setVisibility(View.INVISIBLE);
				} else {
					this.confirmView.setVisibility(View.VISIBLE);
				}

			} else {
				this.confirmView.setVisibility(View.INVISIBLE);
			}

		}
		// 根据查询结果改变提示
		if (this.busList == null || this.busList.size() == 0) {
			this.searchSpace.setVisibility(View.VISIBLE);
		} else {
			this.searchSpace.setVisibility(View.GONE);
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		// With no adapter, or with no selectable ids, the tap only shows a toast and selectAll
		// stays as it was. Note that selectIds is still overwritten by adapter.selectAll() before
		// the empty check.
		if(v.getId() ==R.id.bar_right_tv){
			if (this.adapter == null) {
				ToastHelper.show(this,"您尚无可选的分配对象！");
				return;
			}
			this.selectIds = this.adapter.selectAll();
			if (this.selectIds == null || this.selectIds.equals("")) {
				ToastHelper.show(this,"您尚无可选的分配对象！");
				return;
			}
			// The adapter's flag means "start unchecked", so it gets the flag inverted: tap 1 checks
			// every row, tap 2 clears them, tap 3 checks them again.
			if (!this.selectAll) {
				this.adapter = new MerchantAdapter<AgentMyMerchantVO.BusList>(
						this.busList, this, this.selectMode, !this.selectAll);
				this.listView.setAdapter(this.adapter);
				this.selectAll = true;
			} else {
				this.adapter = new MerchantAdapter<AgentMyMerchantVO.BusList>(
						this.busList, this, this.selectMode, !this.selectAll);
				this.listView.setAdapter(this.adapter);
				this.selectAll = false;
			}
			Log.e("全选：", "selectIds:" + this.selectIds
					+ "       selectList:" + this.selectIds);
		}
		if(v.getId() == R.id.tv_distribution_merchant_confirm){
			// Confirm takes the adapter's checked ids. With none checked, or no list yet, only the
			// toast runs.
			this.selectIds = this.adapter == null ? null : this.adapter.getSelectedIds();
			if (this.selectIds == null || this.selectIds.equals("")) {
				ToastHelper.show(this,"请选择要分配的商户！");
				return;
			}
			Log.e("选择项：", "selectIds:" + this.selectIds
					+ "       selectList:" + this.selectIds);
			// Each actType picks its targets. Most open a popup anchored on the 全选 view, whose
			// listener receives this activity. Two jump straight to a salesman picker carrying
			// selectIds. office_merchant and unknown types match no branch, so confirm ends after
			// the log.
			if (this.actType.equals("agent_merchant")) {
				String[] strMenu = { "业务员", "办事处" };
				int[] strIcons = {
						R.drawable.xm01_agent_yewuyuan_icon,
						R.drawable.xm01_agent_banshichu_icon };

				new IconMenuPopup().show(this, rightView, "分配给", strMenu,
						strIcons, new AgentMerchantSelectListener(this));

			}
			if (this.actType.equals("agent_saleman_merchant")) {
				String[] strMenu = { "自己", "业务员", "办事处" };
				int[] strIcons = { R.drawable.xm01_agent_ziji_icon,
						R.drawable.xm01_agent_yewuyuan_icon,
						R.drawable.xm01_agent_banshichu_icon };

				new IconMenuPopup().show(this, rightView, "分配给", strMenu,
						strIcons, new AgentSalemanMerchantSelectListener(this));

			}
			if (this.actType.equals("agent_office_merchant")) {
				String[] strMenus = { "自己", "业务员", "办事处" };
				int[] strIcon = { R.drawable.xm01_agent_ziji_icon,
						R.drawable.xm01_agent_yewuyuan_icon,
						R.drawable.xm01_agent_banshichu_icon };

				new IconMenuPopup().show(this, this.rightView, "分配给", strMenus,
						strIcon, new AgentOfficeMerchantSelectListener(this));

			}
			if (this.actType.equals("agent_office_saleman_merchant")) {
				String[] strMenu = { "自己", "业务员" };
				int[] strIcons = {
						R.drawable.xm01_agent_ziji_icon,
						R.drawable.xm01_agent_yewuyuan_icon };

				new IconMenuPopup().show(this, rightView, "分配给", strMenu,
						strIcons, new OfficeMerchantSelectListener(this));

			}

			// Hands the choice to OfficeSelectSalesmanActivity with cleckType 2 and the checked
			// ids instead of showing a menu.
			if (this.actType.equals("office_saleman_merchant")) {
				Intent intent = new Intent(this, 
						OfficeSelectSalesmanActivity.class);
				intent.putExtra("cleckType", 2);
				intent.putExtra("selectIds", this.selectIds);

				startWithAnim(intent);
			}
			if (this.actType.equals("office_merchant_salemanOfoffice")) {
				// Passes the office's childCustId and the checked ids on, under actType
				// merchant_salemanOfOffice.
				Intent intent = new Intent(this, MySalemanActivity.class);
				intent.putExtra("actType", "merchant_salemanOfOffice");
				intent.putExtra("childCustId", this.childCustId);
				intent.putExtra("selectIds", this.selectIds);
				startWithAnim(intent);
			}
			if (this.actType.equals("role_office_saleman_merchant")) {
				String[] strMenu = { "自己", "业务员" };
				int[] strIcons = {
						R.drawable.xm01_agent_ziji_icon,
						R.drawable.xm01_agent_yewuyuan_icon };
				new IconMenuPopup().show(this, rightView, "分配给", strMenu,
						strIcons,
						new OfficeMerchantSalemanSelectListener(this));

			}
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-queries whenever this activity restarts after being stopped, so the list reflects any
		// assignment made in a screen opened from here.
		this.queryMerchants(this.queryType);

	}

}
