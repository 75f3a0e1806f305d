/*
 * Clerk review screen that inflates a list, binds a CheckClerkAdapter built on this activity, and
 * sends no request; loadData and onClick do nothing. Its only handling is for a returned result
 * with code 1, which shows a toast with the "refuse" extra.
 */
package com.xm.agt.clerkboss;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

public class ClerkBossCheckClerkActivity extends AgentBaseActivity {
	private ListView clerkList;
	private CheckClerkAdapter adapter;

	private void initViews() {
		initExtras();
	}

	private void bindAdapter() {
		clerkList.setAdapter(adapter);
	}

	private void initExtras() {
	}

	@Override
	protected View createContentView() {
		View contentView = View.inflate(this, ResLayout.xm_activity_clerkboss_checkclerk, null);
		
		clerkList = (ListView) contentView.findViewById(ViewIds.lv_clerkboss_cc);
		
		adapter = new CheckClerkAdapter(this);
		
		initViews();
		bindAdapter();
		
		return contentView;
	}
	
	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		bar_center_tv.setText("审核店员");
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void loadData() {

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result code 1 reads data without a null check, so any screen returning that code must
		// supply an intent.
		if(resultCode == 1) {
			ToastHelper.show(getApplication(), "拒绝理由:" + data.getStringExtra("refuse") + ",发请求并更新数据.");
		}
	}
}
