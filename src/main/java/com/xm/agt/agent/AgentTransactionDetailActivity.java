/*
 * Lists the current agent's transactions page by page, with filters. createContentView builds the
 * views, uses the actType intent extra to set today as the end or start date, and posts the first
 * query; loadData posts the same query again. queryTrades sends the filter fields held in members
 * plus the paging offsets, and replies reach handler. refreshList turns a page in tradeList into
 * list content and toggles pull-up loading and the empty view. The title bar's filter button opens
 * a date range popup whose choice goes to AgentTransactionFilterListener.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.DateRangePopup;
import com.zenbedor.publib.util.DateUtil;
import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.TradeAgentVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易明细页
 */

public class AgentTransactionDetailActivity extends AgentBaseActivity {

	@SuppressWarnings("rawtypes") private TradeDetailAdapter adapter;
	XListView listView;
	private LinearLayout emptyLayout;
	View rootView,filterButton;
	private EditText searchEdit;
	//接口部分
	private String roleType = "agent";
	private String actType;
	private final int requestCode=101;
	
	/** 查询的交易类型 */
	String tradeType = "3";
	/** 查询的商户名称 */
	String busName = "";
	/** 交易起始时间 */
	String beginTime = "";
	/** 交易结束时间 */
	String endTime = "";
	/** 城市编号  */
	String pvnCityCode = "";
	/** 排序选项  */
	String ordType = "1";
	/** 从第几条数据开始查询 */
	int firstResult = 0;
	/** 查询记录条数 */
	int maxResults = 10;
	/** 本页查询结果列表  */
	ArrayList<TradeAgentVO.TradeAgent> tradeList;
	
	/**
	 * Sends every filter field with the given type as the query type. The paging values go as
	 * strings, and the reply arrives through handler.
	 */
	void queryTrades(String type){
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("busName", busName);
		map.put("beginTime", beginTime );
		map.put("endTime", endTime);
		map.put("parentCustId",AgentApi.getInstance().getCustId());
		map.put("pvnCityCode", pvnCityCode);
		map.put("type", type);
		map.put("ordType", ordType);
		map.put("firstResult", firstResult + "");
		map.put("maxResults", maxResults + "");
		AgentApi.getInstance().postRequest(UrlPaths.queryDisrByParentCustIdAndTime, AgentTransactionDetailActivity.this, handler, requestCode, map);
	}
	
	/**
	 * 刷新列表数据并控制空影界面
	 * */
	final void refreshList(){
		//判断是否有数据
		if (tradeList != null) {
			//判断是否显示可上拉
			if (tradeList.size() == maxResults) {
				// A full page (size equal to maxResults, e.g. 10 of 10) may have more rows behind
				// it, so pull-up loading turns on. A page of 7 of 10 turns it off.
				listView.setPullLoadEnable(true);
			}else {
				listView.setPullLoadEnable(false);
			}
			// firstResult 0 marks a fresh query, so the adapter is replaced. Any later offset
			// appends to the existing adapter, which must already exist from an earlier first
			// page.
			if(firstResult==0){
				//第一页数据
				adapter = new TradeDetailAdapter<TradeAgentVO.TradeAgent>(tradeList, AgentTransactionDetailActivity.this,roleType,actType);
				listView.setAdapter(adapter);
			}else{
				//下一页数据
				adapter.appendItems(tradeList);
				adapter.notifyDataSetChanged();
			}
		}

		//加载控制
		if(tradeList == null || (tradeList.size() == 0 && firstResult == 0)){
			// The empty view shows for a null list or an empty first page. An empty later page
			// keeps the rows already loaded visible.
			emptyLayout.setVisibility(View.VISIBLE);
		}else {
			emptyLayout.setVisibility(View.GONE);
		}
	}
	
	/** 交易明细回调Handler方法  */
	Handler handler = new AgentTransactionHandler(this);

	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_transaction_detail, null);
		
		initViews();
		
		// actType must be present in the intent because equals is called on it. history ends the
		// range today, today starts it today, and any other value leaves both times empty.
		if(actType.equals("history")){
			endTime = DateUtil.today();
		}
		if(actType.equals("today")){
			beginTime = DateUtil.today()+"";
		}
		queryTrades(tradeType);
		
		return rootView;
	}
	
	@Override
	protected void setupTitleBar(ImageView leftBtn, TextView title, ImageView rightBtn, TextView rightTv,
			TextView rightshapeTv) {

		title.setText("交易明细");
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText("筛选");
		rightTv.setOnClickListener(this);
		filterButton = rightTv;
	}

	@Override
	protected void loadData() {
		queryTrades(tradeType);
	}

	protected void initViews() {
		// Read here because createContentView checks actType right after initViews returns.
		actType = getIntent().getStringExtra("actType");
		listView = (XListView)rootView.findViewById(ViewIds.xl_merchant_list);
		searchEdit = (EditText)rootView.findViewById(ViewIds.et_merchant_research);// 搜索

		DialogHelper.setSearchListener(searchEdit,new AgentTransactionSearchListener(this));

		emptyLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
		listView.setRefreshTime(DateUtil.format(System.currentTimeMillis()));
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
    	listView.setXListViewListener(new AgentTransactionRefreshListener(this));
	}

	@Override
	public void onClick(View v) { 
		// filterButton was stored by setupTitleBar and serves as the anchor for the date range
		// popup.
		if(v.getId() == ViewIds.bar_right_tv){
			DateRangePopup picker = new DateRangePopup();
			picker.show(this, filterButton, 0,"商户名称",new AgentTransactionFilterListener(this));
		}
	}


}
