/*
 * Order detail screen that binds an OrderDetailAdapter to a list and makes its order layout
 * clickable; loadData and initViews do nothing. Tapping that layout shows a toast and opens the
 * clerk review screen.
 */
package com.xm.agt.clerkboss;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

public class ClerkBossOrderDetailActivity extends AgentBaseActivity {
	private OrderDetailAdapter adapter;
	private ListView orderList;
	private LinearLayout orderLayout;
	private View rootView;
	private void initViews(){
		
	 }
	 private void bindViews(){
		 // The activity is the listener, so taps on this layout reach onClick below.
		 orderLayout.setOnClickListener(this);
		 orderList.setAdapter(adapter);
	 }
	@Override
	protected View createContentView() {
		rootView = View.inflate(getApplication(),
				ResLayout.xm_activity_clerkboss_orderdetail, null);
		orderLayout = (LinearLayout)rootView.findViewById(ViewIds.ll_cb_orderdetail);
		orderList = (ListView)rootView.findViewById(ViewIds.lv_cb_orderdetail);
		adapter = new OrderDetailAdapter(this);
		
		initViews();
		bindViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		bar_center_tv.setText("订单详情");

	}

	@Override
	protected void loadData() {
		
	}

	@Override
	public void onClick(View v) {
		// The layout id is the only one handled; other clicks are ignored.
		if(v.getId() == ViewIds.ll_cb_orderdetail){
			ToastHelper.show(getApplication(),"待处理,暂跳往审核界面");
			startWithAnim(new Intent(ClerkBossOrderDetailActivity.this,ClerkBossCheckClerkActivity.class));
		}

	}

}
