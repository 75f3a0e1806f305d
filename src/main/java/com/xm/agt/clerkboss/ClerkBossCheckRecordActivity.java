/*
 * Review record screen that binds a CheckRecordAdapter to a list and loads nothing; loadData,
 * onClick and initExtras are empty.
 */
package com.xm.agt.clerkboss;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

public class ClerkBossCheckRecordActivity extends AgentBaseActivity {
	private ListView recordList;
	private CheckRecordAdapter adapter; 
	private void initViews(){
    	initExtras();
    }
    
    private void bindAdapter(){
    	recordList.setAdapter(adapter);
    }
    
    private void initExtras(){
    	
    }
    
	@Override
	protected View createContentView() {
		// Reuses the check-clerk layout, so its list is found under the same lv_clerkboss_cc id.
		View contentView = View.inflate(this, ResLayout.xm_activity_clerkboss_checkclerk, null);
		recordList = (ListView)contentView.findViewById(ViewIds.lv_clerkboss_cc);
		adapter = new CheckRecordAdapter(this);
		initViews();
		// The adapter is created before bindAdapter, so setAdapter receives a non-null instance.
		bindAdapter();
		return contentView;
	}

	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		bar_center_tv.setText("审核记录");
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void loadData() {
		
	}

}
