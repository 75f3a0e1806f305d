/*
 * Lets the user choose staff and assign them to a shop. initViews reads queryType, childCustId,
 * busList, engId and oCustId from the intent and requests the staff list, and SelectStaffHandler
 * receives the replies by request code. The right title text selects every entry in dyList. The
 * confirm button either passes the selected ids to SelectMerchantActivity or, when a childCustId
 * is set, offers a head-store or branch menu whose choice goes to StaffSelectDialogListener.
 */
package com.xm.agt.merchant;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.IconMenuPopup;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.AnimIds;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectStaffActivity extends AgentBaseActivity{

	private View selectAllView;
	String selectTag = "select";
	LinearLayout searchLayout;
	ListView staffList;
	TextView confirmButton;
	StaffAdapter staffAdapter;
	ArrayList<StaffOfMerchantBean.DyList> dyList;
	/**
	 * Request codes for the staff list query (0x1C4) and the assignment (0x2D), matched by
	 * SelectStaffHandler.
	 */
	private final int busUpRequestCode = 0x1C4;
	private final int businessRequestCode = 0x2D;
	/**
	 * initViews replaces these defaults with the intent extras, which are null when absent.
	 */
	private String queryType = "0";
	private String engId = "0";
	private String oCustId = "0";
	ArrayList<HomeInfoVO.BusList> busList;
	String childCustId = "0";
	private Handler handler = new SelectStaffHandler(this);
	
	@Override
	protected View createContentView() {
		View rootView = layoutInflater.inflate(ResLayout.xm_activity_select_staff, null);
		searchLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_space_search);
		staffList=(ListView) rootView.findViewById(ViewIds.lv_staff_list);
		confirmButton = (TextView) rootView.findViewById(ViewIds.tv_distrubution_staff_confirm);
		confirmButton.setOnClickListener(this);
		initViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView ivBarLeft, TextView tvBarMid,
			ImageView ivBarRight, TextView tvBarRight, TextView tvBarDesc) {
		tvBarMid.setText("选择店员");
		tvBarRight.setText("全选");
		tvBarRight.setVisibility(View.VISIBLE);
		tvBarRight.setOnClickListener(this);
		// Kept as the anchor view for the assignment menu popup.
		selectAllView = tvBarRight;
	}

	/**
	 * Posts the assignment with the given ids, owner and type, and the reply returns under
	 * businessRequestCode.
	 */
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

	@Override
	protected void loadData() {
		queryBusUpInfo("", queryType, childCustId, "");
	}
	
	protected void initViews(){
		queryType = getIntent().getStringExtra("queryType");
		childCustId = getIntent().getStringExtra("childCustId");
		busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");
		engId = getIntent().getStringExtra("engId");
		oCustId = getIntent().getStringExtra("oCustId");
		// Starts empty, so select-all shows a toast until dyList gains entries.
		dyList = new ArrayList<StaffOfMerchantBean.DyList>();
		queryBusUpInfo("", queryType, childCustId, "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SelectMerchantActivity was started with 0x8E, and its success is passed on to this
		// screen's caller before the screen closes.
		if(resultCode == RESULT_OK && requestCode == 0x8E){
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() ==ViewIds.bar_right_tv){
			// With no staff, only a toast is shown and no adapter is built.
			if(dyList == null || dyList.size() == 0){
				ToastHelper.show(this, "请尚无可分配的店员！");
				return;
			}
			// Builds a new adapter over dyList in select mode, then selectAll marks every entry.
			staffAdapter = new StaffAdapter<StaffOfMerchantBean.DyList>(
					dyList, this, selectTag, false);
			staffList.setAdapter(staffAdapter);
			staffAdapter.selectAll();
		}
		if(v.getId() == ViewIds.tv_distrubution_staff_confirm){
			// A confirm with no adapter, null ids or an empty id string only shows a toast.
			if(staffAdapter == null || staffAdapter.getSelectedIds()==null || staffAdapter.getSelectedIds().equals("")){
				ToastHelper.show(this, "请选择要分配的店员！");
			}
			else{
				// Example: childCustId "0" sends the selected ids to SelectMerchantActivity in
				// "finish" mode, while childCustId "25" shows the two-entry menu anchored on the
				// title text.
				if(childCustId==null || childCustId.equals("") || childCustId.equals("0")){
					Intent intent = new Intent(this, SelectMerchantActivity.class);
					intent.putExtra("bCustIds", staffAdapter.getSelectedIds());
					intent.putExtra("actType", "finish");
					startActivityForResult(intent, 0x8E);
					overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
				} else{
					IconMenuPopup menu = new IconMenuPopup();
					menu.show(this, selectAllView, "分配到", new String[]{
							"总店","分店"}, new int[]{
							DrawableIds.xm01_agent_icon_list6,
							DrawableIds.xm01_agent_icon_list7
						}, new StaffSelectDialogListener(this));
				}
			}
		}
	}
}
