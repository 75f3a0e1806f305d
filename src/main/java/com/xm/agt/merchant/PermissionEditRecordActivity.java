/*
 * Shows the permission edit-record list. initViews fills the list with the strings "0" to "2" and
 * binds them through PermissionDistributionAdapter under the record tag. loadData sends no
 * request, so the list keeps these entries, and both pull gestures are turned off.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.DateHelper;
import com.xm.agt.temp.adapter.PermissionDistributionAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class PermissionEditRecordActivity extends AgentBaseActivity{
	View rootView;
	XListView listView;
	private ArrayList<String> records;
	private PermissionDistributionAdapter adapter;
	private String recordTag = "record";
	Handler handler = new PermissionRecordHandler(this);
	
	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(ResLayout.xm_activity_permission_edit_record, null);
		initViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView ivBarLeft, TextView tvBarMid,
			ImageView ivBarRight, TextView tvBarRight, TextView tvBarDesc) {
		tvBarMid.setText("修改记录");
	}

	@Override
	protected void loadData() {
		
	}
	
	protected void initViews(){
		listView = (XListView) rootView.findViewById(ViewIds.xl_record_list);
		records = new ArrayList<String>();
		// Produces the records "0", "1" and "2", one per pass of the loop.
		for(int i=0;i<3;i++){
			records.add(i+"");
		}
		adapter = new PermissionDistributionAdapter<String>(records, this, recordTag);
		listView.setAdapter(adapter);
		// Sets the header's time label to now, formatted by DateHelper.
		listView.setRefreshTime(DateHelper.formatTime(System.currentTimeMillis()));
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(
				new RecordRefreshListener(this));
	}
	

	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.bar_right_tv){
			
		}
	}
}
