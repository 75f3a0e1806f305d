/*
 * Lets the user pick a shop, for example to receive staff chosen on SelectStaffActivity. The
 * intent's actType sets the mode: "finish" carries the chosen staff ids and owner, and "select"
 * carries a busList. The shop list comes from queryBusUpInfo, with replies sent to
 * SelectMerchantHandler. A ShoperList event from EventBus assigns the staff to the tapped shop in
 * "finish" mode.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.StaffListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectMerchantActivity extends AgentBaseActivity{
	
	View rootView;
	LinearLayout searchLayout;
	ListView merchantList;
	StaffListAdapter adapter;
	ArrayList<StaffOfMerchantBean.ShoperList> shopers;
	ArrayList<HomeInfoVO.BusList> busList;
	String nextTag = "next";
	String actType = "";
	/**
	 * Request codes that let the handler tell the assignment reply (0x2D) apart from the shop list
	 * reply (0x1CA).
	 */
	private final int businessRequestCode = 0x2D;
	private final int busUpRequestCode = 0x1CA;
	private String bCustIds = "0";
	String ownerCustId = "";
	
	public void assignBusinessToOwner(String bCustIds,String oCustId,String type){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("bCustIds", bCustIds);
		params.put("oCustId", oCustId);
		params.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.businessToAssigned,
				this, handler, businessRequestCode, params);
	}
	
	public void queryBusUpInfo(String custMbl,String queryType,String childCustId,String busName){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("custMbl", custMbl);
		params.put("queryType", queryType);
		params.put("childCustId", childCustId);
		params.put("busName", busName);
		AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById,
				this, handler, busUpRequestCode, params);
	}
	
	/**
	 * Created during construction, so it exists before initViews sends the first query from
	 * createContentView.
	 */
	private Handler handler = new SelectMerchantHandler(this);

	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(ResLayout.xm_activity_select_merchant, null);
		searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
		// Registered here and unregistered in onDestroy, so events reach onEventMainThread only
		// while the screen exists.
		EventBus.getDefault().register(this);
		initViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView ivBarLeft, TextView tvBarMid,
			ImageView ivBarRight, TextView tvBarRight, TextView tvBarDesc) {
		tvBarMid.setText("选择商铺");
	}

	@Override
	protected void loadData() {
		queryBusUpInfo("", "0", "0", "");
	}
	
	protected void initViews(){
		actType = getIntent().getStringExtra("actType");
		// Requires the actType extra, since equals is called on it. In "select" mode bCustIds
		// stays "0" and ownerCustId stays empty.
		if(actType.equals("finish")){
			bCustIds = getIntent().getStringExtra("bCustIds");
			ownerCustId = getIntent().getStringExtra("ownerCustId");
		}
		if(actType.equals("select")){
			busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");
		}
		merchantList=(ListView) rootView.findViewById(ViewIds.lv_merchant_list);
		queryBusUpInfo("", "0", "0", "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes this screen when the child screen started with request 0x145 returns RESULT_OK.
		if(resultCode == RESULT_OK && requestCode == 0x145){
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.bar_right_iv){
			
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault();
		EventBus.getDefault().unregister(this);
	}
	
	public void onEventMainThread(StaffOfMerchantBean.ShoperList bean){
		if(bean!=null){
			Log.e("eventiii:", bean.getCustId()+"");
			//点击选择商铺
			if(actType.equals("finish")){
				// Example: tapping a shop whose custId is 12 posts bCustIds from the intent,
				// oCustId "12" and type "3". In "select" mode the tap is only logged.
				assignBusinessToOwner(bCustIds, bean.getCustId()+"","3");
			}
		}
	}
}
