/*
 * Opens AccountDetailActivity for the loan record captured when the row was bound, passing the
 * whole record as the fpdList extra that the detail screen reads back with getSerializableExtra.
 */
package com.leaf.account;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.leaf.bean.AccountBeans.FpdList;

/** 借款详情点击监听器 */
class FpdDetailClickListener implements OnClickListener{
	
	final FpdListAdapter adapter;
	private final FpdList fpdItem;

	FpdDetailClickListener(FpdListAdapter adapter, FpdList fpdItem) {
		this.adapter = adapter;
		this.fpdItem = fpdItem;
	}

	@Override
	public void onClick(View v) {
		adapter.intent = new Intent(adapter.activity,
				AccountDetailActivity.class);
		adapter.intent.putExtra("fpdList", fpdItem);
		adapter.activity.startActivity(adapter.intent);
	}
}
