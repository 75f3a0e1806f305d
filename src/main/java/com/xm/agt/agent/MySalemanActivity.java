/*
 * Lists salesmen under the current agent or office and adapts its behaviour to the actType intent
 * extra. setupTitleBar uses actType to set the title, the visible title-bar buttons, queryType,
 * childCustId and the preselected ids, then sends the first query. Replies are routed through
 * MySalemanHandler into merchantInfo. refreshList then binds the salesman list, minus an already
 * chosen salesman, or shows an empty page. Queries are repeated by loadData and on every restart.
 */
package com.xm.agt.agent;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.datepicker.CheckMenuPopup;
import com.xm.agt.merchant.DeleteStaffAndOfficeActivity;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.SalesmanAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MySalemanActivity extends AgentBaseActivity {
	private ListView listView;
	private SalesmanAdapter adapter;
	/**
	 * Passed to SalesmanAdapter together with actType to set how rows behave.
	 */
	private String loadType = "next";
	/**
	 * Salesman id from the salemanChildCustId extra; refreshList removes the matching row so it
	 * cannot be chosen again.
	 */
	private String selectedCustId;
	/**
	 * actType is overwritten from the intent in initViews and compared with equals throughout, so
	 * the extra has to be present.
	 */
	private String actType = "";
	//pop选项
	String[] menuItems = {"分配",  "删除"};
	/**
	 * The icons pair with menuItems by index, so both arrays must keep the same length and order.
	 */
	int[] menuIcons = {DrawableIds.xm01_agent_icon_list102,
	    DrawableIds.xm01_agent_icon_small8};
	private LinearLayout emptyLayout;
	private ImageView emptyImage;
	private TextView emptyText;
	private Button emptyButton;
	/**
	 * "0" queries this customer's own subordinates; setupTitleBar switches it to "1" or "2" for
	 * office-scoped modes.
	 */
	private String queryType = "0";
	private String businessName = "";;
	/**
	 * Used as the request's childCustId only when queryType is not "0".
	 */
	String childCustId = "0";
	AgentMyMerchantVO merchantInfo;
	/**
	 * 0x65 (101) and 102 tag query and assignment requests, so replies to both can arrive on the
	 * one handler.
	 */
	private final int queryRequestCode = 0x65;
	private final int assignRequestCode = 102;
	/**
	 * Ids handed over by the previous screen and sent as bCustIds when assigning.
	 */
	private String selectIds = "";
	/**
	 * Holds the first right icon as the anchor for the popup menu.
	 */
	View rightIcon3 ;

	@SuppressWarnings("unchecked")
	private void querySubordinates(String queryType) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("busNm", businessName);
		paramMap.put("queryType", queryType);
		paramMap.put("engSt", "2");
		// For queryType "0", the request always sends childCustId "0"; otherwise it sends the
		// field, for example "1" with childCustId "88" sends "88".
		if(queryType.equals("0")){
			paramMap.put("childCustId", "0");
		}else{
			paramMap.put("childCustId", childCustId);
		}
		
		AgentApi.getInstance().postRequest(UrlPaths.queryAgentSubordinateInfo, this, handler, queryRequestCode, paramMap);
	}

	/**
	 * Sends the selected ids to officeCustId with the given type; the reply returns to the same
	 * handler under request code 102.
	 */
	public void assignToOffice(String officeCustId,String type){

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("bCustIds", selectIds);
		paramMap.put("oCustId", officeCustId);
		paramMap.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.businessToAssigned, this, handler, assignRequestCode, paramMap);
	}
	

	/**
	 * The field initialiser runs at construction, so the handler exists before setupTitleBar sends
	 * the first query.
	 */
	Handler handler = new MySalemanHandler(this);

	final void refreshList() {
		ArrayList agencys = null;
		if (merchantInfo != null) {
			agencys = merchantInfo.getSaleManList();
			if (agencys != null) {
				// Only the first salesman whose custId matches is removed, and the adapter is then
				// rebuilt from the shortened list.
				if (selectedCustId != null && !selectedCustId.equals("")) {
					// 去掉已选中的业务员
					for (int i = 0; i < agencys.size(); i++) {
						if (selectedCustId.equals(((AgentMyMerchantVO.SaleMan) agencys.get(i)).getCustId())) {
							agencys.remove(i);
							break;
						}
					}
				}
				adapter = new SalesmanAdapter<AgentMyMerchantVO.SaleMan>(agencys,this,loadType,actType);
				listView.setAdapter(adapter);	
			}
		}
		
		// Both a null list (no reply yet, or no salesman list) and an empty list show the empty
		// page.
		if (agencys != null && agencys.size() >0) {
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyImage.setImageResource(DrawableIds.xm_empty_status_yewuyuan_icon);
			emptyText.setText("暂无业务员，前往审核添加业务员");
			emptyButton.setText("前往审核");
			//从合作伙伴中查询业务员，只能查询，不能添加业务员
			if (actType.equals("role_office_office_saleman")) {
				emptyButton.setVisibility(View.GONE);
				emptyText.setText("没有查询到业务员数据");
			}
		}
	}

	/**
	 * Each block tests one actType value and sets the title, the visible icons and the query
	 * parameters for that mode.
	 */
	@Override
	protected void setupTitleBar(ImageView leftIcon, TextView titleText,
			ImageView rightIcon1, TextView rightIcon2, TextView rightIcon3) {
		titleText.setText("我的业务员");
		rightIcon1.setVisibility(View.VISIBLE);
		rightIcon1.setImageResource(DrawableIds.xm01_agent_icon_small2);
		rightIcon1.setOnClickListener(this);
		// The icon is kept so onClick can anchor the menu to it.
		this.rightIcon3 = rightIcon1 ;
		if (actType.equals("agent_merchant_saleman")||actType.equals("agent_saleman_merchant_saleman")||actType.equals("office_salean_merchant_saleman")) {
			rightIcon1.setVisibility(View.GONE);
			titleText.setText("选择业务员");
            // Selection modes read both the preselected ids and the salesman to exclude from the
            // list.
            selectIds = getIntent().getStringExtra("selectIds");
            selectedCustId = getIntent().getStringExtra("salemanChildCustId");
        }
		/***分配业务员 ***/
		if (actType.equals("office_merchant_saleman")||actType.equals("office_saleman(distribution)")||actType.equals("agent_office_merchant_saleman")) {
			rightIcon1.setVisibility(View.GONE);
			titleText.setText("选择业务员");
            selectIds = getIntent().getStringExtra("selectIds");
        }
		if (actType.equals("office_office_saleman")) {
			titleText.setText("我的业务员");
			rightIcon2.setText("分配");
			rightIcon2.setVisibility(View.VISIBLE);
			rightIcon1.setVisibility(View.GONE);
			rightIcon1.setOnClickListener(this);
			rightIcon2.setOnClickListener(this);
			childCustId = getIntent().getStringExtra("childCustId");
			queryType = "1";
			
		}
		//合作伙伴中的业务员列表删除
		if (actType.equals("role_office_office_saleman")) {
			rightIcon1.setImageResource(DrawableIds.xm01_agent_dailishang_dele_icon);
			titleText.setText("我的业务员");
			childCustId = getIntent().getStringExtra("childCustId");
			queryType = "1";
		}
		//合作伙伴中分配
		if (actType.equals("role_office_saleman_merchantTo")) {
			rightIcon1.setVisibility(View.GONE);
			titleText.setText("选择业务员");
            selectedCustId = getIntent().getStringExtra("salemanChildCustId");
            // childCustId here is the logged-in customer's own id, not an intent extra.
            childCustId = AgentApi.getInstance().getCustId();
            selectIds = getIntent().getStringExtra("selectIds");
			queryType = "2";
			
		}
		
		// A missing selectIds extra from the blocks above becomes empty, so assignment sends ""
		// rather than null.
		if (selectIds == null) {
			selectIds ="";
		}
		if (actType.equals("agent_saleman")) {
			queryType = "0";
		}
		if (actType.equals("merchant_salemanOfOffice")) {
			rightIcon1.setVisibility(View.GONE);
			childCustId = getIntent().getStringExtra("childCustId");
			selectIds = getIntent().getStringExtra("selectIds");
			queryType = "1";
		}

		// First load, sent once the mode's parameters are in place.
		querySubordinates(queryType);


	}

	@Override
	protected View createContentView() {
		View contentView = layoutInflater.inflate(
				ResLayout.xm_actvity_my_office, null);
		listView = (ListView) contentView.findViewById(ViewIds.lv_office_list);
		//添加空页面
		emptyLayout = (LinearLayout)contentView.findViewById(ViewIds.ll_space);
		emptyImage = (ImageView)contentView.findViewById(ViewIds.iv_space_info);
		emptyText = (TextView)contentView.findViewById(ViewIds.tv_space_info);
		emptyButton = (Button)contentView.findViewById(ViewIds.btn_goto);
		emptyButton.setOnClickListener(this);
		initViews();
		return contentView;
	}

	@Override
	protected void loadData() {
		querySubordinates(queryType);
	}
	/**
	 * setupTitleBar compares actType with equals, so this has to run first.
	 */
	protected void initViews() {
		Intent intent = getIntent();
		actType = intent.getStringExtra("actType");
	}

	@Override
	public void onClick(View v) {
		// The first right icon opens the delete screen in role_office_office_saleman mode and the
		// action menu in agent_saleman mode.
		if(v.getId() == ViewIds.bar_right_iv){
			if (actType.equals("role_office_office_saleman")) {
				Intent intent = new Intent(this,
						DeleteStaffAndOfficeActivity.class);
				intent.putExtra("childCustId", childCustId);
				intent.putExtra("deleteRole", "officesaleman");
				startWithAnim(intent);
			}
			
			
			if (actType.equals("agent_saleman")) {
				CheckMenuPopup popup = new CheckMenuPopup();
				popup.show(this, rightIcon3, menuItems, menuIcons,
						new MySalemanActionListener(this));
			}
			
		}
		// The empty-page button opens the check screen in salesman mode.
		if(v.getId() == ViewIds.btn_goto){
			Intent intent = new Intent(MySalemanActivity.this, CheckOfficeAndSaleActivity.class);
			intent.putExtra("actType", "saleman");
			startWithAnim(intent);
		}
		// The text button is made visible only in office_office_saleman mode, where it opens
		// distribution of this office's salesmen.
		if(v.getId() == ViewIds.bar_right_tv){
			if (actType.equals("office_office_saleman")) {
				Intent intent = new Intent(this,
						DistrubutionSalemanActivity.class);
				intent.putExtra("actType", "salemanOfOffice");
				intent.putExtra("childCustId", childCustId);
				startWithAnim(intent);
			}
		}
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// Requeries each time the stopped activity comes back, for example after returning from
		// the delete or distribution screen started in onClick.
		querySubordinates(queryType);
	}
	
}
