/*
 * Shows paged transaction figures either per agency (adapterType office) or per salesman
 * (adapterType saleman). initViews reads adapterType and actType from the intent and turns them
 * into a query type, a name filter and a one-sided date bound; createContentView then posts the
 * first page. showResult takes a reply bean and either builds a new adapter when firstResult is 0
 * or appends the page, and it enables load-more only after a full page. The 筛选 text opens a
 * date-range popup whose listener is given this activity.
 */
package com.xm.agt.office;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtils;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.datepicker.DateRangePopup;
import com.xm.R;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.OfficeOrderMsgBean;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MerchantTransactionDetailActivity extends AgentBaseActivity {

	/* 界面属性 */
	XListView listView;
	private EditText searchInput;
	private TradeDetailAdapter<Object> adapter;
	private LinearLayout emptyLayout;
	private View filterView;

	/* 业务类 */
	private ArrayList<OfficeOrderMsgBean.MerList> merList;
	private ArrayList<OfficeOrderMsgBean.AgencyList> agencyList;
	/**
	 * Holds office or saleman, taken from the intent. showResult calls equals on it for the
	 * saleman check, so it must not be null when a reply arrives.
	 */
	private String adapterType;
	private String actType;
	View contentView7;
	/**
	 * Defaults to -1. initViews sets 0 for office and 4 for saleman, and the value is sent as
	 * type.
	 */
	String queryType;
	String busName;
	private String saleName;
	/**
	 * An empty string means no bound. actType today sets beginTime and history sets endTime to the
	 * current date, so initViews sets at most one side.
	 */
	String beginTime;
	String endTime;
	private String searchKeyword;
	/**
	 * Defaults to 1 and is sent as ordType. It is package-visible and never changed in this class.
	 */
	String ordType;

	/* 消息处理 */
	private final int requestCode;
	/**
	 * Offset of the requested page, sent as a string. showResult treats 0 as a first page that
	 * replaces the list and any other value as a page to append. This class sets it only in the
	 * constructor.
	 */
	int firstResult;
	/**
	 * Page size of 10. A reply with exactly this many rows enables load-more.
	 */
	int maxResults;

	public MerchantTransactionDetailActivity() {
		this.adapterType = "";
		this.queryType = "-1";
		this.busName = "";
		this.saleName = "";
		this.beginTime = "";
		this.endTime = "";
		this.searchKeyword = "";
		this.ordType = "1";
		this.requestCode = 101;
		this.firstResult = 0;
		this.maxResults = 10;
		this.handler = new MerchantTransactionDetailHandler(this);
	}

	/* 查询商户或者业务员的交易信息 */
	@SuppressLint("DefaultLocale")
	void queryTransactions(String queryType) {
		// Every filter is sent on each request, with empty strings for unset ones. busName and
		// saleName both come from the same intent extra, and initViews fills only one of them,
		// depending on adapterType. The paging numbers go as strings; for example, firstResult 10
		// is sent as "10".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("busName", this.busName);
		params.put("saleName", this.saleName);
		params.put("beginTime", this.beginTime);
		params.put("endTime", this.endTime);
		params.put("parentCustId",AgentApi.getInstance().getCustId());
		params.put("firstResult", this.firstResult + "");
		params.put("maxResults", this.maxResults + "");
		params.put("pvnCityCode", "");
		params.put("ordType", this.ordType);
		params.put("type", queryType);
		// 查询数据
		AgentApi.getInstance().postRequest(
				UrlPaths.queryAgencyMoreInfo,
				MerchantTransactionDetailActivity.this, this.handler,
				this.requestCode, params);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View createContentView() {
		this.contentView7 = layoutInflater.inflate(
				R.layout.xm_activity_merchant_transaction_detail, null);
		this.emptyLayout = (LinearLayout) contentView7
				.findViewById(R.id.ll_space_search);
		this.initViews();

		// The first page is requested as soon as initViews has set the filters, before the view is
		// returned.
		this.queryTransactions(this.queryType);
		return contentView7;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void setupTitleBar(ImageView btnLeft, TextView tvTitle,ImageView imgView2, 
			TextView tvRightText1, TextView tvRightText2) {
		tvTitle.setText("交易明细");
		tvRightText1.setVisibility(View.VISIBLE);
		tvRightText1.setText("筛选");
		tvRightText1.setOnClickListener(this);
		this.filterView = tvRightText1;
	}

	@SuppressWarnings("unchecked")
	@SuppressLint("UseSparseArrays")
	public void showResult(OfficeOrderMsgBean bean) {

		// On the first office page, a summary row titled 我的商户 is built from the first
		// AllBusProList entry with the user's own custId and placed before the agencies. For
		// example, a reply with 10 agencies shows 11 rows.
		if ("office".equals(this.adapterType)) {
			if (this.firstResult == 0) {// 第一页
				this.agencyList = new ArrayList<OfficeOrderMsgBean.AgencyList>();
				if (null != bean && null != bean.getAllBusProList()
						&& bean.getAllBusProList().size() > 0) {
					OfficeOrderMsgBean.AgencyList allData = new OfficeOrderMsgBean().new AgencyList();
					OfficeOrderMsgBean.AllBusProList allBusPro = bean
							.getAllBusProList().get(0);
					allData.setCountFpd(allBusPro.getNowCount());
					allData.setCustNm("我的商户");
					allData.setCustTp(allBusPro.getCustTp());
					allData.setTradAmt(allBusPro.getNowAmt());
					allData.setCustId(AgentApi.getInstance().getCustId());
					this.agencyList.add(0, allData);
				}
				if (null != bean && null != bean.getAgencyList()
						&& bean.getAgencyList().size() > 0) {
					this.agencyList.addAll(bean.getAgencyList());
				}
			} else {// 上拉加载更多
				// Later pages hold only the newly returned agencies, and appendItems adds them
				// after the rows already shown.
				this.agencyList = new ArrayList<OfficeOrderMsgBean.AgencyList>();
				if (null != bean && null != bean.getAgencyList()) {
					this.agencyList = bean.getAgencyList();
				}
			}
			// 判断是否可以加载更多
			if (null != bean && null != bean.getAgencyList()
					&& bean.getAgencyList().size() == this.maxResults) {
				// A full page means more may follow. Only the agencies returned by the server
				// count; the summary row on the first office page does not.
				this.listView.setPullLoadEnable(true);
			} else {
				this.listView.setPullLoadEnable(false);
			}

			if (this.firstResult == 0) {
				// The double cast goes through ArrayList<?> so a typed list can be passed as
				// ArrayList<Object>. It is unchecked, hence the suppression on the method.
				this.adapter = new TradeDetailAdapter<Object>(
						(ArrayList<Object>) (ArrayList<?>) this.agencyList,
						this, this.adapterType, this.actType);
				this.listView.setAdapter(this.adapter);
			} else {
				this.adapter
						.appendItems((ArrayList<Object>) (ArrayList<?>) this.agencyList);
				this.adapter.notifyDataSetChanged();
			}

			// 根据搜索结果改变提示
			if (null == this.agencyList
					|| (this.agencyList.size() == 0 && this.firstResult == 0)) {
				this.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				this.emptyLayout.setVisibility(View.GONE);
			}

		}

		// The saleman branch has no summary row, and a null list in the reply becomes an empty
		// one. For example, 10 rows enable load-more, while 4 or 0 disable it.
		if (this.adapterType.equals("saleman")) {

			this.merList = new ArrayList<OfficeOrderMsgBean.MerList>();
			if (null != bean && null != bean.getSalesList()) {
				this.merList = bean.getSalesList();
			}
			// 判断是否可以加载更多
			if (this.merList.size() == this.maxResults) {
				this.listView.setPullLoadEnable(true);
			} else {
				this.listView.setPullLoadEnable(false);
			}

			if (this.firstResult == 0) {
				this.adapter = new TradeDetailAdapter<Object>(
						(ArrayList<Object>) (ArrayList<?>) this.merList, this,
						this.adapterType, this.actType);
				this.listView.setAdapter(this.adapter);
			} else {
				this.adapter
						.appendItems((ArrayList<Object>) (ArrayList<?>) this.merList);
				this.adapter.notifyDataSetChanged();
			}

			// 根据搜索结果改变提示
			if (null == this.merList
					|| (this.merList.size() == 0 && this.firstResult == 0)) {
				this.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				this.emptyLayout.setVisibility(View.GONE);
			}

		}

	}

	Handler handler;

	@Override
	protected void loadData() {
		this.queryTransactions(this.queryType);
	}

	protected void initViews() {
		// Both extras are required: actType is compared with equals below, and adapterType must be
		// office or saleman for showResult to fill the list. The busName extra becomes busName for
		// office and saleName for saleman.
		this.adapterType = this.getIntent().getStringExtra("adapterType");
		this.actType = this.getIntent().getStringExtra("actType");

		if ("office".equals(this.adapterType)) {
			this.queryType = "0";
			this.busName = this.getIntent().getStringExtra("busName");
		} else if ("saleman".equals(this.adapterType)) {
			this.queryType = "4";
			this.saleName = this.getIntent().getStringExtra("busName");
		}
		if (this.actType.equals("today")) {
			this.beginTime = DateUtils.getCurrentDate();
		}
		if (this.actType.equals("history")) {
			this.endTime = DateUtils.getCurrentDate();
		}
		this.listView = (XListView) this.contentView7
				.findViewById(R.id.xl_merchant_list);
		this.searchInput = (EditText) this.contentView7
				.findViewById(R.id.et_merchant_research);
		this.searchInput.setHint("请输入用户名搜索");

		DialogHelper.setOnSearchListener(this.searchInput,new MerchantTransactionSearchListener(this));

		// Empty lists are ready before the first reply arrives.
		this.agencyList = new ArrayList<OfficeOrderMsgBean.AgencyList>();
		this.merList = new ArrayList<OfficeOrderMsgBean.MerList>();

		this.listView.setRefreshTime(DateUtils.formatTime(System.currentTimeMillis()));
		// Load-more starts off and is switched on by showResult only after a full page;
		// pull-to-refresh stays on.
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(true);
		this.listView
				.setXListViewListener(new MerchantTransactionRefreshListener(this));
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {

		if(v.getId() ==R.id.bar_right_tv){
			// dateType is 5 for office, 4 for saleman and 0 otherwise. The popup is anchored on
			// the 筛选 text and reports to MerchantTransactionFilterListener, which is given this
			// activity.
			int dateType = 0;
			if ("office".equals(this.adapterType)) {
				dateType = 5;
			} else if ("saleman".equals(this.adapterType)) {
				dateType = 4;
			}
			new DateRangePopup().show(this, this.filterView, dateType, "商户名称",
					new MerchantTransactionFilterListener(this)); // 打开筛选框

		}

	}

}
