/*
 * Shows one customer's posts in a list whose header carries the user's name and avatar. Posts are
 * requested 20 at a time, with firstResult as the offset. The customer id, name and avatar
 * document id arrive as the intent extras "custId", "name" and "docId". When that id equals the
 * logged-in user's id, a second header with a take-picture button is added. onCreate runs
 * initViews, initData and then setListeners, and the last of these triggers the first refreshList.
 * onResume reloads the list when either of two boolean preferences is set, clearing both first.
 */
package com.leaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.leaf.bean.YuanQuanBean;
import com.leaf.bean.YuanQuanBean.ResultList;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ServerUrls;
import com.leaf.view.CircularImage;
import com.leaf.view.PersonalCircleHeader;
import com.zenbedor.publib.net.ImageLoader;
import com.yx.CreditMate.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalSpaceActivity extends SwipeBackActivity implements View.OnClickListener{
	SwipeRefreshLayout swipeRefresh;
	ListView listView;
	private CircularImage headImage;
	private TextView nameText;
	private CircularImage headImageLarge;
	private TextView nameTextLarge;
	private LinearLayout userInfoLayout;
	LinearLayout emptyLayout;
	PersonalSpaceHandler loadListener;
	PersonalSpaceScrollListener scrollListener;
	
	YuanQuanBean circleBean;
	List<ResultList> yuanQuanList = new ArrayList<ResultList>();
	YuanQuanAdapter adapter;
	private ImageView backButton;
	private ImageView publishIcon;
	private ImageView takePicButton;
	String customerId;
	private String customerName;
	private String doctorId;
	/**
	 * Offset sent as firstResult; refreshList resets it to 0.
	 */
	int firstResult;
	
	private View headerView;
	private View takePicHeaderView;
	PersonalCircleHeader dateView;
	View footerView;
	/**
	 * Initially true; not read in this class.
	 */
	boolean autoRefresh = true;
	
	private void initViews() {
		swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
		// Shows the refresh spinner before the first request is sent.
		swipeRefresh.setRefreshing(true);
		Intent intent = getIntent();
		// The "custId" extra must be present, because customerId.equals is called on it below;
		// name and docId may be null.
		customerId = intent.getStringExtra("custId");
		customerName = intent.getStringExtra("name");
		doctorId = intent.getStringExtra("docId");
		
		listView = (ListView)findViewById(R.id.lv_yuanquan);
		listView.setDividerHeight(20);
		headerView = View.inflate(this, R.layout.headview, null);
		footerView = View.inflate(this, R.layout.footer, null);
		// The footer is added before setAdapter and removed right after. This makes the list wrap
		// the adapter for header and footer views, which older Android releases need before the
		// footer can be added again. The list therefore starts without a footer.
		listView.addHeaderView(headerView, null, true);
		listView.setHeaderDividersEnabled(false);
		listView.addFooterView(footerView);
		adapter = new YuanQuanAdapter(this);
		listView.setAdapter(adapter);
		listView.removeFooterView(footerView);
		scrollListener = new PersonalSpaceScrollListener(this);
		backButton = (ImageView)findViewById(R.id.iv_yuanquan_back);
		backButton.setVisibility(View.VISIBLE);
		publishIcon = (ImageView) findViewById(R.id.iv_takepic_home);
		publishIcon.setVisibility(View.GONE);
		nameText = (TextView)findViewById(R.id.tv_username);
		headImage = (CircularImage)findViewById(R.id.riv_head);
		nameText.setVisibility(View.VISIBLE);
		headImage.setVisibility(View.VISIBLE);
		nameTextLarge = (TextView)findViewById(R.id.tv_username1);
		headImageLarge = (CircularImage)findViewById(R.id.riv_head1);
		nameTextLarge.setVisibility(View.GONE);
		headImageLarge.setVisibility(View.GONE);
		
		userInfoLayout = (LinearLayout)findViewById(R.id.ll_iv_tv);
		userInfoLayout.setVisibility(View.VISIBLE);
		emptyLayout = (LinearLayout)findViewById(R.id.ll_list_null);
		// only the owner's own space gets the take-picture header
		if (this.customerId.equals(MyApplication.loadUserBean().getCustId())) {
			takePicHeaderView = View.inflate(this, R.layout.headview_takepic, null);
			listView.addHeaderView(takePicHeaderView);
			// Taps on this button reach onClick's iv_takepic case, which opens
			// SendYuanQaunActivity.
			takePicButton = (ImageView)takePicHeaderView.findViewById(R.id.iv_takepic);
			takePicButton.setOnClickListener(this);
		}
		
		loadListener = new PersonalSpaceHandler(this);
	}

	/**
	 * Parses the text as an int, so "03" gives 3 and then "3月". Values outside 1 to 12 return
	 * null, and non-numeric text throws NumberFormatException.
	 */
	private String monthName(String timeID){
		String monthName = null;
		int id = Integer.parseInt(timeID);
		switch (id) {
		case 1:
			monthName = "1月";
			break;
		case 2:
			monthName = "2月";
			break;
		case 3:
			monthName = "3月";
			break;
		case 4:
			monthName = "4月";
			break;
		case 5:
			monthName = "5月";
			break;
		case 6:
			monthName = "6月";
			break;
		case 7:
			monthName = "7月";
			break;
		case 8:
			monthName = "8月";
			break;
		case 9:
			monthName = "9月";
			break;
		case 10:
			monthName = "10月";
			break;
		case 11:
			monthName = "11月";
			break;
		case 12:
			monthName = "12月";
			break;

		default:
			break;
		}
		return monthName;
	}
	
	private void initData() {
		// Empties the stored list-size preference before any data is loaded.
		PrefsUtils.putStringPref("personallistDataSize", "");
		nameText.setText(customerName);
		loadHeadImage();
	}
	
	/**
	 * Posts custId, the current firstResult offset and a page size of 20 as form fields;
	 * YuanQuanCallback receives the response along with this activity.
	 */
	final void requestList() {
		OkHttpUtils.post().url(ServerUrls.myBusinessComplaintsUrl)
			.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
			.addParams("custId", customerId)
			.addParams("firstResult", String.valueOf(firstResult))
			.addParams("maxResults", "20")
			.build().execute(new YuanQuanCallback(this));
	}
	
	private void setListeners() {
		backButton.setOnClickListener(this);
		userInfoLayout.setOnClickListener(this);
		refreshList();
	}
	
	private void loadHeadImage() {
		ImageLoader.load(headImage, doctorId, R.drawable.new_tou);
	}
	
	/**
	 * The clear, the offset reset and the adapter notification happen before the request, so stale
	 * rows vanish while the first page is reloading.
	 */
	final void refreshList() {
		if (yuanQuanList != null) {
			yuanQuanList.clear();
			firstResult = 0;
			PrefsUtils.putStringPref("personallistDataSize", "");
			if(adapter != null)
				adapter.notifyDataSetChanged();
		}
		requestList();
	}
	
	/**
	 * Splits on '-' or a space, so text shaped "yyyy-MM-dd HH:mm" yields month at index 1 and day
	 * at index 2. Fewer than three parts throws, and dateView is not assigned in this class, so it
	 * must be set before this is called.
	 */
	public void setDateTitle(String dateText) {
		String[] split = dateText.split("[- ]");
		dateView.setRoundNo(monthName(split[1]), split[2]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_yuanquan_back:
			finish();
			break;
		case R.id.ll_iv_tv:
			// Opens another instance for the logged-in user but passes only "custId", so the new
			// screen gets null name and avatar id.
			Intent intent = new Intent(this, PersonalSpaceActivity.class);
			intent.putExtra("custId", MyApplication.loadUserBean().getCustId());
			startActivity(intent);
			break;
		case R.id.iv_takepic:
			startActivity(new Intent(this, SendYuanQaunActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_friendcircle);
		initViews();
		initData();
		setListeners();
	}

	@Override
	protected void onResume() {
		// Both flags are cleared before refreshing, so one set flag causes a single reload, not
		// one on every later resume.
		if (PrefsUtils.getBooleanPref("tucaook") || PrefsUtils.getBooleanPref("pinglunok")) {
			PrefsUtils.putBooleanPref("tucaook", false);
			PrefsUtils.putBooleanPref("pinglunok", false);
			refreshList();
		}
		super.onResume();
	}
	
}
