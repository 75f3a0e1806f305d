/*
 * Shows the permission assignment list. On creation and on every loadData it posts the
 * person-permission query, and PermissionRoleHandler receives the reply by request code. A search
 * box wired to a callback and a text watcher can narrow the list, and the clear icon resets it.
 * The title bar's right text opens the edit-record screen, and both pull gestures on the list are
 * turned off.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.DateHelper;
import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.PermissionDistributionAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.RolePerssionBean;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionDistrubutionActivity extends AgentBaseActivity{

	View rootView;
	XListView staffListView;
	PermissionDistributionAdapter adapter;
	private EditText searchEdit;
	String distrubutionTag = "distrubution";
	ImageView deleteIcon;
	String keyword = "";
	ArrayList<RolePerssionBean.GrpList> grpList;
	/**
	 * Request codes that let PermissionRoleHandler tell the person query (0x1C4) apart from the
	 * per-user query (0x1C5).
	 */
	private final int personRequestCode = 0x1C4;
	private final int userRequestCode = 0x1C5;
	Handler handler = new PermissionRoleHandler(this);
	
	/**
	 * Posts the per-user query with the mobile number as custMbl, and the reply arrives under
	 * userRequestCode.
	 */
	void loadUserJurisdiction(String custMbl){
		Map<String, Object> params = new HashMap<String, Object>();
    	params.put("custMbl", custMbl);
    	AgentApi.getInstance().postRequest(UrlPaths.queryJurisdictionWithUser, this, handler, 
    			userRequestCode, params);
    }
	
	/**
	 * Sends no parameters, and the reply arrives under personRequestCode.
	 */
	final void loadPersionJurisdiction(){
		Map<String, Object> params = new HashMap<String, Object>();
    	AgentApi.getInstance().postRequest(UrlPaths.queryPersionJurisdiction, this, handler,
    			personRequestCode, params);
    }
	
	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(ResLayout.xm_activity_permission_distrubution, null);
		initViews();
		// grpList and the list view are created in initViews, so this first request goes out only
		// after they exist.
		loadPersionJurisdiction();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView ivBarLeft, TextView tvBarMid,
			ImageView ivBarRight, TextView tvBarRight, TextView tvBarDesc) {
		tvBarMid.setText("权限分配");
		tvBarRight.setVisibility(View.VISIBLE);
		tvBarRight.setText("修改记录");
		tvBarRight.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		loadPersionJurisdiction();
	}
	
	protected void initViews(){
		staffListView = (XListView) rootView.findViewById(ViewIds.xl_staff_list);
		searchEdit = (EditText) rootView.findViewById(ViewIds.et_staff_search);
		deleteIcon = (ImageView) rootView.findViewById(ViewIds.iv_delete_input);
		deleteIcon.setOnClickListener(this);
		grpList = new ArrayList<RolePerssionBean.GrpList>();
		DialogHelper.bindSearch(searchEdit, new PermissionSearchCallback(this));
		searchEdit.addTextChangedListener(new PermissionSearchWatcher(this));
		staffListView.setRefreshTime(DateHelper.formatTime(System.currentTimeMillis()));
		staffListView.setPullLoadEnable(false);
		staffListView.setPullRefreshEnable(false);
		staffListView.setXListViewListener(
				new PermissionRefreshListener(this));
	}

	@Override
	public void onClick(View v) {
		//修改记录
		if(v.getId() == ViewIds.bar_right_tv){
			openActivity(new Intent(this, PermissionEditRecordActivity.class));
		}
		if(v.getId() == ViewIds.iv_delete_input){
			// Acts only when the trimmed search text is non-empty: it clears the text, hides the
			// icon and reloads the full list. With empty text the tap does nothing.
			if(searchEdit.getText().toString().trim()!=null&&!searchEdit.getText().toString().trim().equals("")){
				searchEdit.setText("");
				deleteIcon.setVisibility(View.GONE);
				loadPersionJurisdiction();
			}
			
		}
	}

}
