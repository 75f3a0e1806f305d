/*
 * Deletes clerks, offices or salesmen, chosen by the "deleteRole" intent extra. setupTitleBar both
 * sets up the screen and starts the first query: clerks through queryBusUpInfo (request code 103),
 * the other roles through queryAgentSubordinate (code 101). loadData repeats that subordinate
 * query with the current queryType. Replies reach a DeleteStaffHandler, and refreshAdapters
 * rebuilds the office or salesman list from merchantInfo. Confirm runs submitDelete, which takes
 * the ids selected in that role's adapter and posts deleteShoper for clerks (code 104) or
 * deleteAgencyOrSaleman for the others (code 102). setupTitleBar uses deleteRole and
 * confirmButton, so initViews must run before it.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.AgencyListAdapter;
import com.xm.agt.temp.adapter.SalesmanAdapter;
import com.xm.agt.temp.adapter.StaffAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeleteStaffAndOfficeActivity extends AgentBaseActivity {

	private final int queryRequestCode = 101;
	private final int agencyDeleteRequestCode = 102;
	private final int salemanRequestCode = 103;
	private final int deleteRequestCode = 104;
	View contentView4;
	LinearLayout searchLayout;
	StaffAdapter staffAdapter;
	private AgencyListAdapter officeAdapter;
	private SalesmanAdapter salemanAdapter;
	/**
	 * Not assigned in this class; refreshAdapters reads it and does nothing while it is null.
	 */
	AgentMyMerchantVO merchantInfo;
	TextView confirmButton;
	ListView staffListView;
	ArrayList<AgentMyMerchantVO.Agency> agencyList = new ArrayList<AgentMyMerchantVO.Agency>();
	ArrayList<AgentMyMerchantVO.SaleMan> salemanList = new ArrayList<AgentMyMerchantVO.SaleMan>();
	/**
	 * Clerk rows; the select-all action is refused while this is null or empty.
	 */
	ArrayList<StaffOfMerchantBean.DyList> dyList = new ArrayList<StaffOfMerchantBean.DyList>();
	String selectType = "select";
	/**
	 * "0" for office and Agentsaleman, "1" for saleman and officesaleman; it decides whether
	 * childCustId is sent.
	 */
	private String queryType = "0";
	private String busName = "";
	private String merchantName;
	/**
	 * Replaced from the intent in initViews, so it becomes null if the caller sent no
	 * "childCustId" extra.
	 */
	String childCustId = "0";
	private String deleteRole;
	/**
	 * Sent as delType when offices or salesmen are deleted: "0" for offices, "1" for any salesman
	 * role.
	 */
	private String saleTypeCode = "0";
	/**
	 * Filled by submitDelete just before deleteAgencyOrSaleman reads it.
	 */
	private String selectedIds = "";
	/**
	 * Replaced from the intent's "queryType" extra; only the clerk query uses it.
	 */
	String initialQueryType = "0";
	/**
	 * Makes the back icon return RESULT_OK; it is not set in this class.
	 */
	boolean resultChanged = false;

	@Override
	protected View createContentView() {
		contentView4 = layoutInflater.inflate(ResLayout.xm_activity_delete_staff, null);
		searchLayout = (LinearLayout) contentView4.findViewById(ViewIds.ll_space_search);
		initViews();
		return contentView4;
	}

	@Override
	protected void setupTitleBar(ImageView leftImage, TextView titleView, ImageView rightImage, TextView rightText, TextView subText) {
		// Only the clerk role queries through queryBusUpInfo, using the query type and child id
		// supplied by the caller.
		if (deleteRole.equals("clerk")) {
			titleView.setText("删除店员");
			rightText.setVisibility(View.VISIBLE);
			rightText.setText("全选");
			rightText.setOnClickListener(this);
			confirmButton.setText("删除店员");
			queryBusUpInfo("", initialQueryType, childCustId, "");

		}
		if (deleteRole.equals("office")) {
			rightText.setVisibility(View.VISIBLE);
			rightText.setText("全选");
			rightText.setOnClickListener(this);
			titleView.setText("删除办事处");
			queryType = "0";
			saleTypeCode = "0";
			confirmButton.setText("删除办事处");
			queryAgentSubordinate(queryType);
		}
		// Agentsaleman and saleman share a title and delete type, but differ in queryType ("0" and
		// "1"), so only saleman sends its childCustId.
		if (deleteRole.equals("Agentsaleman")) {
			titleView.setText("删除业务员");
			rightText.setVisibility(View.GONE);
			queryType = "0";
			saleTypeCode = "1";
			confirmButton.setText("删除业务员");
			queryAgentSubordinate(queryType);
		}
		if (deleteRole.equals("saleman")) {
			titleView.setText("删除业务员");
			rightText.setVisibility(View.GONE);
			queryType = "1";
			saleTypeCode = "1";
			confirmButton.setText("删除业务员");
			queryAgentSubordinate(queryType);
		}
		// Same settings as saleman: queryType "1", so childCustId is sent.
		if (deleteRole.equals("officesaleman")) {
			titleView.setText("删除业务员");
			rightText.setVisibility(View.GONE);
			queryType = "1";
			saleTypeCode = "1";
			confirmButton.setText("删除业务员");
			queryAgentSubordinate(queryType);
		}
	}

	public void deleteShoper(String ids, String shopType) {

		HashMap<String, Object> buildParams = new HashMap<String, Object>();
		buildParams.put("chCustIds", ids);
		buildParams.put("delType", shopType);

		AgentApi.getInstance().postRequest(UrlPaths.deleteShoperOrCashier,
				DeleteStaffAndOfficeActivity.this, handler, deleteRequestCode, buildParams);
	}

	public void queryBusUpInfo(String custMbl, String queryType, String childCustId, String busName) {
		HashMap<String, Object> buildParams = new HashMap<String, Object>();
		buildParams.put("custMbl", custMbl);
		buildParams.put("queryType", queryType);
		buildParams.put("childCustId", childCustId);
		buildParams.put("busName", busName);

		// This clerk query reuses code 103, not queryRequestCode, so the handler can tell its
		// reply from the subordinate query's.
		AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById,
				DeleteStaffAndOfficeActivity.this, handler, salemanRequestCode, buildParams);
	}

	/**
	 * The parameter shadows the queryType field. For "0", childCustId is forced to "0": an office
	 * query sends "0" even when the intent gave an id. For "1", the stored childCustId is sent
	 * unchanged. engSt is always "2", and busNm is the field, which stays "" in this class.
	 */
	private void queryAgentSubordinate(String queryType) {

		Map buildParams = new HashMap();
		buildParams.put("busNm", busName);
		buildParams.put("queryType", queryType);
		buildParams.put("engSt", "2");
		if (queryType.equals("0")) {
			buildParams.put("childCustId", "0");
		} else {
			buildParams.put("childCustId", childCustId);
		}
		AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo, DeleteStaffAndOfficeActivity.this, handler, queryRequestCode, buildParams);
	}

	@Override
	protected void loadData() {
		queryAgentSubordinate(queryType);
	}

	protected void initViews() {
		deleteRole = getIntent().getStringExtra("deleteRole");
		childCustId = getIntent().getStringExtra("childCustId");
		merchantName = getIntent().getStringExtra("merchantName");
		initialQueryType = getIntent().getStringExtra("queryType");
		staffListView = (ListView) contentView4.findViewById(ViewIds.lv_staff_list);
		confirmButton = (TextView) contentView4.findViewById(ViewIds.tv_delete_staff_confirm);
		confirmButton.setOnClickListener(this);
		leftIcon.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.tv_delete_staff_confirm) {
			submitDelete();
		}
		if (v.getId() == ViewIds.bar_right_tv) {
			if (deleteRole.equals("clerk")) {
				if (dyList == null || dyList.size() == 0) {
					ToastHelper.show(DeleteStaffAndOfficeActivity.this, "您尚无可选的店员！");
				} else {
					staffAdapter.selectAll();
					staffAdapter = new StaffAdapter<>(dyList, DeleteStaffAndOfficeActivity.this, selectType, false);
					staffListView.setAdapter(staffAdapter);
				}
			}
			if (deleteRole.equals("office")) {
				// For offices, a new selectable adapter is installed, every row is selected, and a
				// toast shows the selected id string.
				if (agencyList == null || agencyList.size() == 0) {
					ToastHelper.show(DeleteStaffAndOfficeActivity.this, "您尚无可选的办事处！");
				} else {
					officeAdapter = new AgencyListAdapter<>(agencyList, DeleteStaffAndOfficeActivity.this, selectType, false);
					staffListView.setAdapter(officeAdapter);
					officeAdapter.selectAllCustIds();
					ToastHelper.show(DeleteStaffAndOfficeActivity.this, "删除" + officeAdapter.getSelectedCustIds() + "项");
				}
			}
			// Salesman roles rebuild their adapter and select all rows, but the toast is shown
			// only for offices.
			if (deleteRole.equals("saleman") || deleteRole.equals("Agentsaleman") || deleteRole.equals("officesaleman")) {
				if (salemanList == null || salemanList.size() == 0) {
					ToastHelper.show(DeleteStaffAndOfficeActivity.this, "您尚无可选的业务员！");
				} else {
					salemanAdapter = new SalesmanAdapter<>(salemanList, DeleteStaffAndOfficeActivity.this, selectType, true);
					staffListView.setAdapter(salemanAdapter);
					salemanAdapter.selectAllCustIds();
				}
			}
		}
		// The back icon finishes the screen either way; RESULT_OK is added only when resultChanged
		// is set.
		if (v.getId() == ViewIds.bar_left) {
			if (resultChanged) {
				setResult(RESULT_OK);
				finish();
			} else {
				finish();
			}
		}
	}

	/**
	 * Sends the selectedIds field, not a parameter, so submitDelete must set that field before
	 * calling this.
	 */
	private void deleteAgencyOrSaleman(String saleType) {
		Map buildParams = new HashMap();
		buildParams.put("chCustIds", selectedIds);
		buildParams.put("delType", saleType);
		AgentApi.getInstance().postRequest(UrlPaths.deleteAgentcyOrSaleManInfo, DeleteStaffAndOfficeActivity.this, handler, agencyDeleteRequestCode, buildParams);
	}

	/**
	 * Replaces both lists with the ones in merchantInfo, then rebuilds the adapter for office or
	 * salesman roles; the clerk role is not handled here. An empty or null list hides the confirm
	 * button, and nothing in this method shows it again. The search layout is shown only when the
	 * list is empty.
	 */
	final void refreshAdapters() {
		if (null != merchantInfo) {
			agencyList = merchantInfo.getAgencyList();
			salemanList = merchantInfo.getSaleManList();
			if (deleteRole.equals("office")) {
				if (agencyList == null || agencyList.size() == 0) {
					confirmButton.setVisibility(View.GONE);
				}
				officeAdapter = new AgencyListAdapter<AgentMyMerchantVO.Agency>(agencyList, DeleteStaffAndOfficeActivity.this, selectType, true);
				staffListView.setAdapter(officeAdapter);
				if (agencyList != null && agencyList.size() != 0) {
					searchLayout.setVisibility(View.GONE);
				} else {
					searchLayout.setVisibility(View.VISIBLE);
				}
			}
			if (deleteRole.equals("saleman") || deleteRole.equals("Agentsaleman") || deleteRole.equals("officesaleman")) {
				if (salemanList == null || salemanList.size() == 0) {
					confirmButton.setVisibility(View.GONE);
				}
				salemanAdapter = new SalesmanAdapter<AgentMyMerchantVO.SaleMan>(salemanList, DeleteStaffAndOfficeActivity.this, selectType, true);
				staffListView.setAdapter(salemanAdapter);
				if (salemanList != null && salemanList.size() != 0) {
					searchLayout.setVisibility(View.GONE);
				} else {
					searchLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Clearing selectedIds first means a refused selection never leaves ids from an earlier delete
	 * behind.
	 */
	private void submitDelete() {
		selectedIds = "";
		if (deleteRole.equals("clerk")) {
			if (staffAdapter == null || staffAdapter.getSelectedIds() == null || staffAdapter.getSelectedIds().equals("")) {
				ToastHelper.show(DeleteStaffAndOfficeActivity.this, "请选择要删除的店员！");
			} else {
				// delType "1" marks clerks for the shared delete endpoint.
				deleteShoper(staffAdapter.getSelectedIds(), "1");
			}
		}
		if (deleteRole.equals("office")) {
			if (officeAdapter == null || officeAdapter.getSelectedCustIds() == null || officeAdapter.getSelectedCustIds().equals("")) {
				ToastHelper.show(DeleteStaffAndOfficeActivity.this, "请选择要删除的办事处！");
			} else {
				selectedIds = officeAdapter.getSelectedCustIds();
				deleteAgencyOrSaleman(saleTypeCode);
			}
		}
		if (deleteRole.equals("saleman") || deleteRole.equals("Agentsaleman") || deleteRole.equals("officesaleman")) {
			if (salemanAdapter == null || salemanAdapter.getSelectedCustIds() == null || salemanAdapter.getSelectedCustIds().equals("")) {
				ToastHelper.show(DeleteStaffAndOfficeActivity.this, "请选择要删除的业务员！");
			} else {
				selectedIds = salemanAdapter.getSelectedCustIds();
				deleteAgencyOrSaleman(saleTypeCode);
			}
		}
	}
	Handler handler = new DeleteStaffHandler(this);
}
