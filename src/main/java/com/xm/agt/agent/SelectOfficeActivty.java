/*
 * Lets the user pick an office to receive items that were already selected. It reads actType,
 * selectIds and the office to exclude from the intent, then queries the subordinate list through
 * SelectOfficeHandler. It shows the returned agency list minus that office. An Agency event
 * arriving through EventBus in either of the two distribution modes assigns selectIds to that
 * office with type "2". The activity registers with EventBus while building its content view and
 * unregisters in onDestroy.
 */
package com.xm.agt.agent;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.AgencyListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectOfficeActivty extends AgentBaseActivity {
	private ListView listView;
	private AgencyListAdapter adapter;
	private String loadType = "next";
	private String actType = "";
	/**
	 * queryType is never changed in this class, so every query sends queryType "0" and childCustId
	 * "0".
	 */
	private String queryType = "0";
	private String businessName = "";;
	private String childCustId = "0";
	private final int queryRequestCode = 0x65;
	private final int assignRequestCode = 102;
	AgentMyMerchantVO merchantInfo;
	private String selectIds = "";
	/**
	 * Office id from the selectOffice extra; refreshList drops it from the choices.
	 */
	private String selectedOffice; 
	View rightIcon4;

	@SuppressWarnings("unchecked")
	private void querySubordinates(String queryType) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("busNm", businessName);
		paramMap.put("queryType", queryType);
		paramMap.put("engSt", "2");
		if (queryType.equals("0")) {
			paramMap.put("childCustId", "0");
		} else {
			paramMap.put("childCustId", childCustId);
		}

		AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo,
				this, handler, queryRequestCode, paramMap);
	}

	public void assignToOffice(String officeCustId, String type) {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("bCustIds", selectIds);
		paramMap.put("oCustId", officeCustId);
		paramMap.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.businessToAssigned, this,
				handler, assignRequestCode, paramMap);
	}

	Handler handler = new SelectOfficeHandler(this);

	final void refreshList() {
		ArrayList agencys = null;
		if (merchantInfo != null) {
			agencys = merchantInfo.getAgencyList();
			// Only the first agency whose custId equals selectedOffice is removed.
			if (selectedOffice != null&& !selectedOffice.equals("")&& agencys != null){ 				
				for (int i = 0; i < agencys.size(); i++) {
					if (((AgentMyMerchantVO.Agency)agencys.get(i)).getCustId().equals(selectedOffice)) {
						agencys.remove(i);
						break;
					}
				}
			}
			
			// Without merchantInfo or an agency list, the existing adapter stays in place.
			if (agencys != null) {
				adapter = new AgencyListAdapter<AgentMyMerchantVO.Agency>(agencys, this, loadType, actType);
				listView.setAdapter(adapter);
			}
		}

	}

	@Override
	protected void setupTitleBar(ImageView leftIcon, TextView titleText,
			ImageView rightIcon1, TextView rightIcon2, TextView rightIcon3) {
		titleText.setText("选择办事处");
		this.rightIcon4 = rightIcon1;

	}

	@Override
	protected View createContentView() {
		// Registering here and unregistering in onDestroy limits event delivery to this activity's
		// lifetime.
		EventBus.getDefault().register(this);
		View contentView = layoutInflater.inflate(
				ResLayout.xm_actvity_my_office, null);
		listView = (ListView) contentView.findViewById(ViewIds.lv_office_list);
		initViews();
		querySubordinates(queryType);
		return contentView;
	}

	@Override
	protected void loadData() {
		querySubordinates(queryType);
	}

	protected void initViews() {
		actType = getIntent().getStringExtra("actType");
		selectIds = getIntent().getStringExtra("selectIds");
		selectedOffice = getIntent().getStringExtra("selectOffice");
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	
	/**
	 * EventBus calls methods named onEventMainThread on the main thread; events in other modes,
	 * and null agencies, are ignored.
	 */
	public void onEventMainThread(AgentMyMerchantVO.Agency agency) {
		if (actType.equals("saleman_agent_office(distrubution)" )|| actType.equals("saleman_agent_other_office(distrubution)")) {
			if (agency != null) {
				assignToOffice(agency.getCustId(), "2");
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Requeries whenever the stopped activity returns to the foreground, so the list reflects
		// assignments made in the meantime.
		querySubordinates(queryType);
	}

}
