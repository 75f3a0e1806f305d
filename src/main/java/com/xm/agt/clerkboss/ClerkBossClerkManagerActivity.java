/*
 * Clerk management screen for the first business passed in "busList". It queries that business's
 * clerk info with queryType "1" and empty mobile and name through ClerkManagerHandler, under
 * request code 457, on creation, on loadData and on every restart. The title icon opens the delete
 * screen with busList and the current staffs list.
 */
package com.xm.agt.clerkboss;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.SelectableStaffAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class ClerkBossClerkManagerActivity extends AgentBaseActivity {
	LinearLayout searchLayout;
	ListView staffListView;
	SelectableStaffAdapter staffAdapter;
	private View deleteView;
	private RelativeLayout bottomLayout;
	
	private ArrayList<HomeInfoVO.BusList> busList;
	
	private final int requestCode = 457;
	
	/**
	 * Starts empty; whatever it holds when the delete icon is tapped is sent as "dyList".
	 */
	ArrayList<StaffOfMerchantBean.DyList> staffs = new ArrayList<StaffOfMerchantBean.DyList>();
	
	private void initViews() {
		// Null when the extra is absent; the guard below then skips the first query.
		busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");
		if(busList != null && busList.size() > 0){
			queryBusUpInfo("", "1", busList.get(0).getCustId(), "");
		}
	}
	
	private Handler handler = new ClerkManagerHandler(this);
	@Override
	protected View createContentView() {
		View contentView = View.inflate(getApplication(),
				ResLayout.xm_activity_clerkboss_clerkmanager, null);

		searchLayout = (LinearLayout) contentView
				.findViewById(ViewIds.ll_space_search);
		staffListView = (ListView) contentView
				.findViewById(ViewIds.lv_clerkboss_cm);
		bottomLayout = (RelativeLayout) contentView.findViewById(ViewIds.rl_cb_cm);
		// The delete screen inflates this same layout and uses this bar; here it stays hidden.
		bottomLayout.setVisibility(View.GONE);
		

		initViews();
		return contentView;
	}

	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		bar_center_tv.setText("店员管理");
		bar_right_iv.setImageResource(DrawableIds.xm01_agent_dailishang_dele_icon);
		bar_right_iv.setVisibility(View.VISIBLE);
		bar_right_iv.setOnClickListener(this);
		deleteView = bar_right_iv;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_iv) {
			Intent deleteIntent = new Intent(this,ClerkBossDeleteClerkActivity.class);
			deleteIntent.putExtra("busList", busList);
			deleteIntent.putExtra("dyList", staffs);
			startWithAnim(deleteIntent);
		}

	}

	@Override
	protected void loadData() {
		// Unlike initViews, this and onRestart call busList.get(0) unguarded, so they need a
		// non-empty busList.
		queryBusUpInfo("", "1", busList.get(0).getCustId(), "");
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		queryBusUpInfo("", "1", busList.get(0).getCustId(), "");
	}
	
	public void queryBusUpInfo(String custMbl,String queryType,String childCustId,String busName) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("custMbl", custMbl);
		params.put("queryType", queryType);
		params.put("childCustId", childCustId);
		params.put("busName", busName);
		AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById, this,
				handler, requestCode, params);
	}

}
