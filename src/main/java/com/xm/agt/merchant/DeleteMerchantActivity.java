/*
 * Lists a merchant's shops and deletes the ones the user selects. initViews and loadData each post
 * queryBusUpInfo with an empty mobile, queryType "0" and child id "0" (request code 135). Confirm
 * takes the selected ids from the adapter and posts deleteShoper with delType "0" (code 125). Both
 * replies go to a DeleteMerchantHandler. When the user leaves through the back icon, the screen
 * reports RESULT_OK only if deleteSucceeded is true; that flag is package-visible and is not set
 * in this class.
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
import com.xm.agt.temp.adapter.StaffListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class DeleteMerchantActivity extends AgentBaseActivity {
	private final int deleteRequestCode = 125;
	private final int queryRequestCode = 135;
	View contentView3;
	LinearLayout searchLayout;
	/**
	 * Not assigned in this class, so it can still be null when confirm is tapped; onClick checks
	 * for that.
	 */
	StaffListAdapter adapter;
	ListView merchantListView;
	ArrayList<StaffOfMerchantBean.ShoperList> merchantList;
	TextView confirmButton;
	String selectedFilter = "select";
	/**
	 * Decides whether the back icon finishes with RESULT_OK, so the caller can tell that something
	 * was deleted.
	 */
	boolean deleteSucceeded = false;
	private String defaultFilter = "select";

	@Override
	protected View createContentView() {
		contentView3 = layoutInflater.inflate(ResLayout.xm_activtiy_delete_merchant, null);
		searchLayout = (LinearLayout) contentView3.findViewById(ViewIds.ll_space_search);
		initViews();
		return contentView3;
	}

	@Override
	protected void setupTitleBar(ImageView leftImage, TextView titleView, ImageView rightImage, TextView rightText, TextView subText) {
		titleView.setText("删除店铺");
	}

	/**
	 * delType "0" marks shops; the staff screen sends "1" for clerks to the same endpoint.
	 */
	public void deleteShoper(String ids, String shopType) {

		HashMap<String, Object> buildParams = new HashMap<String, Object>();
		buildParams.put("chCustIds", ids);
		buildParams.put("delType", shopType);

		AgentApi.getInstance().postRequest(UrlPaths.deleteShoperOrCashier,
				DeleteMerchantActivity.this, handler, deleteRequestCode, buildParams);
	}

	public void queryBusUpInfo(String custMbl, String queryType, String childCustId, String busName) {
		HashMap<String, Object> buildParams = new HashMap<String, Object>();
		buildParams.put("custMbl", custMbl);
		buildParams.put("queryType", queryType);
		buildParams.put("childCustId", childCustId);
		buildParams.put("busName", busName);

		AgentApi.getInstance().postRequest(UrlPaths.queryBusUpInfoById,
				DeleteMerchantActivity.this, handler, queryRequestCode, buildParams);
	}

	@Override
	protected void loadData() {
		queryBusUpInfo("", "0", "0", "");
	}

	protected void initViews() {
		merchantListView = (ListView) contentView3.findViewById(ViewIds.xl_merchant_list);
		confirmButton = (TextView) contentView3.findViewById(ViewIds.tv_delete_shop_confirm);
		confirmButton.setOnClickListener(this);
		leftIcon.setOnClickListener(this);
		queryBusUpInfo("", "0", "0", "");
		merchantList = new ArrayList<StaffOfMerchantBean.ShoperList>();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.tv_delete_shop_confirm) {
			// Deletion is refused when there is no adapter yet or when its selection is null or
			// empty.
			if (adapter == null || adapter.getSelectedCustIds() == null || adapter.getSelectedCustIds().equals("")) {
				ToastHelper.show(DeleteMerchantActivity.this, "请选择要删除的店铺！");
			} else {
				deleteShoper(adapter.getSelectedCustIds(), "0");
			}
		}
		// The back icon finishes the screen either way; RESULT_OK is added only after a delete has
		// succeeded.
		if (v.getId() == ViewIds.bar_left) {
			if (deleteSucceeded) {
				setResult(RESULT_OK);
				finish();
			} else {
				finish();
			}
		}
	}
	private Handler handler = new DeleteMerchantHandler(this);;

}
