/*
 * Shows a user header, name and phone, an amount field and a goods list backed by GoodsGridAdapter
 * in mode 2. The list is built while the content view is created. Tapping confirm closes the
 * screen, and loadData does nothing.
 */
package com.xm.agt.clerk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.adapter.GoodsGridAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.leaf.view.CircularImage;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class ClerkInputGoodsMoneyActivity extends AgentBaseActivity {
	private CircularImage userHeader;
	private TextView userName, userPhone, confirmOrderText;
	private ListView goodsList;
	private EditText moneyInput;
	private GoodsGridAdapter goodsAdapter;
	/**
	 * Passed as the third GoodsGridAdapter argument when the list is built.
	 */
	private int adapterMode = 2;
	private ArrayList<String> goodsItems;

	@Override
	protected View createContentView() {
		View moneyView = layoutInflater.inflate(ResLayout.xm_activity_input_money_push_order, null);

		userHeader = (CircularImage) moneyView.findViewById(ViewIds.user_header);
		userName = (TextView) moneyView.findViewById(ViewIds.user_name);
		confirmOrderText = (TextView) moneyView.findViewById(ViewIds.tv_confirm_order);
		userPhone = (TextView) moneyView.findViewById(ViewIds.user_phone);
		goodsList = (ListView) moneyView.findViewById(ViewIds.lv_goods_list);
		moneyInput = (EditText) moneyView.findViewById(ViewIds.et_input_money);

		confirmOrderText.setOnClickListener(ClerkInputGoodsMoneyActivity.this);
		// Must come after the findViewById calls, since initViews sets the adapter on goodsList.
		initViews();
		return moneyView;
	}

	@Override
	protected void setupTitleBar(ImageView barLeftIV, TextView barTitle, ImageView barRightIV, TextView barRightTV, TextView tvExtra) {
		barTitle.setText("输入商品金额");
		tvExtra.setVisibility(View.GONE);
		barRightIV.setVisibility(View.GONE);
		barRightTV.setVisibility(View.GONE);
	}

	@Override
	protected void loadData() {
	}

	protected void initViews() {
		goodsItems = new ArrayList<String>();
		// The list is filled with the three strings "0", "1" and "2", so three rows are shown.
		for (int i = 0; i < 3; i++) {
			goodsItems.add(i + "");
		}
		goodsAdapter = new GoodsGridAdapter(goodsItems, this, adapterMode);
		goodsList.setAdapter(goodsAdapter);
	}

	@Override
	public void onClick(View v) {
		// Confirm only finishes the activity; the amount typed into moneyInput is not read here.
		if (v.getId() == ViewIds.tv_confirm_order) {
			finish();
		}
	}
}
