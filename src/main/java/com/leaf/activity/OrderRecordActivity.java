/*
 * Shows a paged list of order history records under three tabs, each tab tied to an order type
 * string that is handed to the record request. onCreate builds the views, requests page 0 of type
 * "5", then attaches listeners. The list view's pull-to-refresh and load-more gestures come back
 * through onRefresh and onLoadMore. Those two methods and the tab handler share orderType,
 * pageIndex, listOffset, totalCount and orderList. totalCount and the list's contents are read
 * here but set nowhere in this class, and each request hands this activity to its callback object.
 */
package com.leaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.leaf.bean.OrderRecordBean.HisList;
import com.leaf.records.OrderRecordAdapter;
import com.leaf.util.ServerUrls;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.DateUtils;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.view.OnLoadListener;
import com.xm.agt.temp.view.XListView;
import com.xm.agt.temp.view.XListViewFooter;
import com.yx.CreditMate.R;

import java.util.ArrayList;

public class OrderRecordActivity extends SwipeBackActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,OnLoadListener{
	private ImageView backButton;
	private CheckBox checkTitle1,checkTitle2,checkTitle3;
	private RelativeLayout layoutTitle1,layoutTitle2,layoutTitle3;
	XListView listView;
	OrderRecordAdapter adapter;
	/**
	 * totalCount is compared with orderList.size() to decide whether another page exists.
	 * listOffset holds the list size taken just before a load-more and is 0 after any reset.
	 */
	int totalCount ,listOffset;
	private XListViewFooter footerView;
	/**
	 * Starts at "5" to match the first load in loadData, so refresh and load-more ask for the same
	 * tab that is on screen at launch.
	 */
	private String orderType = "5";
	/**
	 * Page number used by load-more. It is reset to 0 on refresh and tab change, and nothing in
	 * this class increases it.
	 */
	int pageIndex = 0;
	ArrayList<HisList> orderList = new ArrayList<HisList>();
	
	
	private void initViews() {
		backButton = (ImageView)findViewById(R.id.bar_back_left);
		layoutTitle1 = (RelativeLayout)findViewById(R.id.ll_or_title1);
		layoutTitle2 = (RelativeLayout)findViewById(R.id.ll_or_title2);
		layoutTitle3 = (RelativeLayout)findViewById(R.id.ll_or_title3);
		checkTitle1 = (CheckBox)findViewById(R.id.cb_or_title1);
		checkTitle2 = (CheckBox)findViewById(R.id.cb_or_title2);
		checkTitle3 = (CheckBox)findViewById(R.id.cb_or_title3);
		listView = (XListView)findViewById(R.id.xlv_orderrecord);
		// Pull-to-refresh is enabled and this activity is the list listener, so pull gestures call
		// onRefresh and onLoadMore.
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime(DateUtils.formatTime(System.currentTimeMillis()));
		listView.setXListViewListener(this);
		footerView = new XListViewFooter(this.getApplication());
	}
	
	/**
	 * Shows the loading indicator before the request, and passes composNo only to the callback.
	 */
	final void requestScanOrdQrcode(String composNo) {
		LoadingUtils.showLoading(this);
		HttpClient.request(ServerUrls.scanOrdQrcodeUrl, new FenqiPayCallback(this,composNo));
	}

	
	/**
	 * applyType and pageNo are not added to the request in this method; they reach only
	 * OrderRecordCallback, along with this activity.
	 */
	private void loadRecords(final String applyType, final int pageNo) {
		LoadingUtils.showLoading(this);
		new HttpClient();
		HttpClient.request("http://www.lending.example:8080/custInfoApp/queryHisRecord", new OrderRecordCallback(this, applyType, pageNo));
	}
	
	
	final void requestPayWithPeriod(String composNo) {
		LoadingUtils.showLoading(this);
		HttpClient.request(ServerUrls.payWithPeriodUrl, new WithdrawCallback(this, composNo));
	}
	
	final void requestCustSign(String composNo) {
		LoadingUtils.showLoading(this);
		HttpClient.request("http://www.lending.example:8080/mblconsume/tocustSign", new ContractUrlCallback(this, composNo));
	}
	
	
	
	
	
	/**
	 * Always loads type "5", page 0, which is the same value as orderType's initial setting.
	 */
	private void loadData() {
		loadRecords("5", 0);
	}
	
	private void setListeners() {
		backButton.setOnClickListener(this);
		checkTitle1.setOnCheckedChangeListener(this);
		checkTitle2.setOnCheckedChangeListener(this);
		checkTitle3.setOnCheckedChangeListener(this);
	}
	
	/**
	 * Ends both the refresh and the load-more animations, whichever was running, and stamps the
	 * current time as the list's last refresh time.
	 */
	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.formatTime(System.currentTimeMillis()));
	}
	
	/**
	 * 执行下拉刷新
	 */
	@Override
	public void onRefresh() {
		// All paging state is cleared before the reload, so the current tab starts over from page
		// 0 with an empty list.
		pageIndex = 0;
		listOffset = 0;
		orderList.clear();
		loadRecords(orderType, 0);
	}
	/**
	 * 执行加载更多
	 */
	@Override
	public void onLoadMore() {
		// When every record is loaded, for example totalCount 20 and 20 rows held, no request is
		// sent and a "no more data" toast is shown. Any other size, including one above
		// totalCount, falls through to a new request.
		if (orderList.size() == totalCount) {
			stopLoading();
			ToastHelper.show(getApplication(), "没有更多数据");
		}else {
			// Records the row count before the new page arrives.
			listOffset = orderList.size();
			loadRecords(orderType, pageIndex);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request code 666 reloads the current tab, whatever resultCode is; the
		// superclass is still called afterwards.
		if (requestCode == 666) {
			onRefresh();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a checked event resets paging and loads. The setChecked(false) calls below fire
		// this listener again for the tab that was checked before, and the else branch restores
		// its clickability and white background.
		if (isChecked) {
			listView.stopRefresh();
			pageIndex = 0;
			listOffset = 0;
			orderList.clear();
			switch (buttonView.getId()) {
			case R.id.cb_or_title1:
				orderType = "5";
				loadRecords("5", 0);
				// Making the active tab unclickable stops a second tap from unchecking it, so
				// exactly one tab stays selected.
				checkTitle1.setClickable(false);
				layoutTitle1.setBackgroundResource(R.drawable.shape_order_underline);
				checkTitle1.setChecked(true);
				checkTitle2.setChecked(false);
				checkTitle3.setChecked(false);
				break;
			case R.id.cb_or_title2:
				orderType = "2";
				loadRecords("2", 0);
				checkTitle2.setClickable(false);
				layoutTitle2.setBackgroundResource(R.drawable.shape_order_underline);
				checkTitle1.setChecked(false);
				checkTitle2.setChecked(true);
				checkTitle3.setChecked(false);
				break;
			case R.id.cb_or_title3:
				orderType = "1";
				loadRecords("1", 0);
				checkTitle3.setClickable(false);
				layoutTitle3.setBackgroundResource(R.drawable.shape_order_underline);
				checkTitle1.setChecked(false);
				checkTitle2.setChecked(false);
				checkTitle3.setChecked(true);
				break;

			default:
				break;
			}
		}else {
			// Unchecked tabs become tappable again and lose the underline drawable.
			switch (buttonView.getId()) {
			case R.id.cb_or_title1:
				checkTitle1.setClickable(true);
				layoutTitle1.setBackgroundColor(getResources().getColor(R.color.white));
				break;
			case R.id.cb_or_title2:
				checkTitle2.setClickable(true);
				layoutTitle2.setBackgroundColor(getResources().getColor(R.color.white));
				break;
			case R.id.cb_or_title3:
				checkTitle3.setClickable(true);
				layoutTitle3.setBackgroundColor(getResources().getColor(R.color.white));
				break;

			default:
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_back_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_record);
		// loadData runs before the checkbox listeners are attached, so the first page is requested
		// directly rather than through onCheckedChanged.
		initViews();
		loadData();
		setListeners();
	}

	
}
