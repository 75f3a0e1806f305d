/*
 * Clerk deletion screen. It takes busList and the clerk list from the "busList" and "dyList"
 * extras, marks every row position unchecked in checkedStates, and shows rows through a
 * DeleteClerkAdapter that receives that same map. The right title text marks every position
 * checked; the delete button joins the custIds of checked rows and posts them with delType "1"
 * under request code 78. queryBusUpInfo posts to the same handler under request code 75.
 */
package com.xm.agt.clerkboss;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.SelectableStaffAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClerkBossDeleteClerkActivity extends AgentBaseActivity{
	ListView staffList;
	SelectableStaffAdapter staffAdapter;
	private RelativeLayout bottomLayout;
	private Button deleteButton;
	
	ArrayList<HomeInfoVO.BusList> busList;
	
	/**
	 * Keyed by row position; onClick unboxes get(i) for each index, so every index needs an entry,
	 * which initCheckStates supplies.
	 */
	Map<Integer,Boolean> checkedStates = new HashMap<Integer,Boolean>();

	private final int deleteRequestCode = 78,queryRequestCode = 75;

	ArrayList<StaffOfMerchantBean.DyList> staffs = new ArrayList<StaffOfMerchantBean.DyList>();
	
	/**
	 * Only ever set to true here, so later taps just redraw the list.
	 */
	private Boolean allSelected = false;
	private TextView selectAllText;
	
	private void initViews() {
		busList = (ArrayList<HomeInfoVO.BusList>) getIntent().getSerializableExtra("busList");
		// Replaces the empty default; initCheckStates calls size() on it, so the extra must be
		// present.
		staffs = (ArrayList<StaffOfMerchantBean.DyList>) getIntent().getSerializableExtra("dyList");
		// Runs before the adapter is built, so the map already has an entry per row.
		initCheckStates(staffs);
		staffAdapter = new DeleteClerkAdapter(this, this, staffs
				, true, checkedStates);
		staffList.setAdapter(staffAdapter);

	}

	private Handler handler = new DeleteClerkHandler(this);

	@Override
	protected View createContentView() {
		View contentView = View.inflate(getApplication(),
				ResLayout.xm_activity_clerkboss_clerkmanager, null);

		staffList = (ListView) contentView
				.findViewById(ViewIds.lv_clerkboss_cm);
		bottomLayout = (RelativeLayout) contentView.findViewById(ViewIds.rl_cb_cm);
		deleteButton = (Button) contentView.findViewById(ViewIds.bt_cb_cm_delete);
		deleteButton.setOnClickListener(this);

		initViews();
		return contentView;
	}

	@Override
	protected void setupTitleBar(ImageView bar_left_iv, TextView bar_center_tv,
			ImageView bar_right_iv, TextView bar_right_tv,
			TextView bar_left_tv) {
		selectAllText = bar_right_tv;
		bar_center_tv.setText("删除店员");
		bar_right_tv.setText("全选");
		bar_right_tv.setVisibility(View.VISIBLE);
		bar_right_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tv) {//全选
			if(!allSelected){
				allSelected = true;
				selectAllText.setText("全选");
				for(int i = 0; i <staffs.size();i++){
					checkedStates.put(i, true);
				}
			}
			// Redraws rows from the shared checkedStates map.
			staffAdapter.notifyDataSetChanged();
		}else if(v.getId() == ViewIds.bt_cb_cm_delete){//点击删除按钮
			// Joins the checked ids, e.g. "a,b,"; the substring drops the trailing comma.
			String custIds = "";
			for(int i = 0; i <staffs.size(); i++){
				if(checkedStates.get(i)){
					custIds = custIds + staffs.get(i).getCustId() + ",";
				}
			}
			// custIds is never null here; it stays empty when no row is checked.
			if(custIds == null || "".equals(custIds)){
				ToastHelper.show(getApplication(), "请选择店员");
			}else{
				Log.e("删除的custId", custIds.substring(0, custIds.length() - 1));
				deleteStaff(custIds.substring(0, custIds.length() - 1), "1");
			}
		}

	}

	@Override
	protected void loadData() {

	}

	/**
	 * Puts false for positions 0 to size-1; a second call would clear every selection.
	 */
	public void initCheckStates(ArrayList<StaffOfMerchantBean.DyList> staffs) {
		for(int i = 0; i<staffs.size();i++){
			checkedStates.put(i, false);
		}
	}
	public void deleteStaff(String custIds,String delType){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("chCustIds", custIds);
		params.put("delType", delType);
		AgentApi.getInstance().postRequest(UrlPaths.deleteShoperOrCashier, this, handler, deleteRequestCode, params);
	}
	/**
	 * Same request shape as the manager screen, but tagged with queryRequestCode.
	 */
	public void queryBusUpInfo(String custMbl,String queryType,String childCustId,String busName) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("custMbl", custMbl);
		params.put("queryType", queryType);
		params.put("childCustId", childCustId);
		params.put("busName", busName);
		AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById, this,
				handler, queryRequestCode, params);
	}
}
