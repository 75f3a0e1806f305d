/*
 * Lets the user pick a staff member to become cashier. initViews reads queryType, childCustId,
 * busList and engId from the intent and queries the staff list, with replies sent to
 * CashierHandler. EventBus delivers a tapped DyList on the main thread, and onEventMainThread
 * turns it into a setClerkOrCashier request. EventBus registration starts in createContentView and
 * ends in onDestroy.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class SetCashierActivity extends AgentBaseActivity{

	LinearLayout searchLayout;
	View rightIcon5;
	ListView staffList;
	StaffAdapter cashierAdapter;
	ArrayList<StaffOfMerchantBean.DyList> dyList;
	String nextTag = "next";
	private LinearLayout topLayout;
	/**
	 * Request codes that let CashierHandler tell the staff list reply (0x19) apart from the
	 * cashier update reply (0x2D).
	 */
	private final int queryBusUpRequestCode = 0x19;
	private final int toBeClerkRequestCode = 0x2D;
	private String queryType = "0";
	private String childCustId = "0";
	private ArrayList<HomeInfoVO.BusList> busList;
	int type = 1;
	private String engId = "0";
	
	public void queryBusUpInfo(String custMbl,String queryType,String childCustId,String busName){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("custMbl", custMbl);
		params.put("queryType", queryType);
		params.put("childCustId", childCustId);
		params.put("busName", busName);
		AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById,
				this, handler, queryBusUpRequestCode, params);
	}
	
	/**
	 * Posts custTp, childCustId, shoperId, engId and type under toBeClerkRequestCode, sending the
	 * values as given.
	 */
	public void setClerkOrCashier(String custTp, String childCustId,
			String shoperId, String engId,String type){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("custTp", custTp);
		params.put("childCustId", childCustId);
		params.put("shoperId", shoperId);
		params.put("engId", engId);
		params.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.toBeClerkOrCashier,
				this, handler, toBeClerkRequestCode, params);
	}
	
	/**
	 * Created during construction, so it exists before initViews sends the first query.
	 */
	Handler handler = new CashierHandler(this);


	@Override
	protected View createContentView() {
		View rootView = layoutInflater.inflate(ResLayout.xm_activity_merchant_msg, null);
		searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
		// Registered before initViews and unregistered in onDestroy, so events stop when the
		// screen is destroyed.
		EventBus.getDefault().register(this);
		staffList=(ListView) rootView.findViewById(ViewIds.lv_staff_list);
		topLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_top);
		initViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView ivBarLeft, TextView tvBarMid,
			ImageView ivBarRight, TextView tvBarRight, TextView tvBarDesc) {
		tvBarMid.setText("设置收银员");
		rightIcon5 = ivBarRight;
	}

	@Override
	protected void loadData() {
		queryBusUpInfo("", queryType, childCustId, "");
		
	}
	
	protected void initViews(){
		queryType = getIntent().getStringExtra("queryType");
		childCustId = getIntent().getStringExtra("childCustId");
		busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");
		engId = getIntent().getStringExtra("engId");
		dyList = new ArrayList<StaffOfMerchantBean.DyList>();
		// loadData repeats this query with the same values.
		queryBusUpInfo("", queryType, childCustId, "");
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	public void onEventMainThread(StaffOfMerchantBean.DyList bean){
		if(bean!=null){
			Log.e("EVENT:", bean+"");
			//点击设为收银员
			if(childCustId.equals("0")){
				setClerkOrCashier("6",bean.getCustId()+"",childCustId,engId,"0");
			}
			else
				setClerkOrCashier("6",bean.getCustId()+"",childCustId,engId,"1");
			
		}
	}
}
