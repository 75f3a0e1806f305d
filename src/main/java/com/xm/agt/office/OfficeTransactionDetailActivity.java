/*
 * Transaction-detail list for the office role that shows an empty list and fetches nothing in
 * loadData. The filter button forwards this screen's fixed tags to
 * MerchantTransactionDetailActivity, and the pull listener only stops the list's indicators after
 * a delay.
 */
package com.xm.agt.office;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.DateUtil;
import com.xm.agt.temp.adapter.TradeDetailAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.view.XListView;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class OfficeTransactionDetailActivity extends AgentBaseActivity {
	View rootView;
	private EditText searchEdit;
	XListView listView;
	/**
	 * Both fixed to "office"; they feed the adapter and the extras sent by the filter button.
	 */
	private String adapterType = "office";
	private String actType = "office";
	private TradeDetailAdapter adapter;
	
	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(ResLayout.xm_activity_office_transaction_detail, null);
		listView = (XListView) rootView.findViewById(ViewIds.xl_salesman_merchant_list);
		searchEdit = (EditText)rootView.findViewById(ViewIds.et_salesman_research);
		initViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView iv_bar_back, TextView iv_bar_title, ImageView iv_bar_right_img,
                                 TextView iv_bar_right_tv, TextView iv_bar_right_tvshape) {
		iv_bar_title.setText("交易明细");
		iv_bar_right_tv.setVisibility(View.VISIBLE);
		iv_bar_right_tv.setText("筛选");
		iv_bar_right_tv.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		
	}
	
	private ArrayList<String> items;
	/**
	 * Package-visible so OfficeTransactionDetailListener can post its delayed stop tasks on it.
	 */
	Handler handler = new OfficeTransactionDetailHandler(this);
	protected void initViews() {
		// Starts empty and nothing in this class adds to it, so the adapter shows no rows.
		items = new ArrayList<String>();
		adapter = new TradeDetailAdapter<>(items, this,adapterType,actType);
		listView.setAdapter(adapter);

		listView.setRefreshTime(DateUtil.formatTime(System.currentTimeMillis()));
		// Pull gestures are off even though a listener is attached below.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new OfficeTransactionDetailListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tv){
			// The filter button opens the merchant detail screen as this screen's office list.
			Intent intent = new Intent(OfficeTransactionDetailActivity.this, MerchantTransactionDetailActivity.class);
			intent.putExtra("adapterType", adapterType);
			intent.putExtra("actType", actType);
			startWithAnim(intent);
		}
	}
}
