/*
 * Expands or collapses the amount details of one account detail row when the row is clicked,
 * acting on the holder it was created with.
 */
package com.leaf.records;

import android.view.View;

class DetailToggleListener implements View.OnClickListener {

	final AccountDetailAdapter adapter;

	private final AccountDetailHolder holder;

	DetailToggleListener(AccountDetailAdapter adapter, AccountDetailHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as collapsed, so any other state collapses the block.
		if (holder.detailContainer.getVisibility() == View.GONE) {
			holder.detailContainer.setVisibility(View.VISIBLE);
			holder.detailToggleText.setText("收起");
		} else {
			holder.detailContainer.setVisibility(View.GONE);
			holder.detailToggleText.setText("详情");
		}
	}
}
