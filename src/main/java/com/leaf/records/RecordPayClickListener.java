/*
 * Handles the cancel button of a trade record row. When the adapter has a listener and the
 * record's hisSt is 0, it calls onCancel with the position captured at bind time; otherwise the
 * click does nothing.
 */
package com.leaf.records;

import android.view.View;

import com.leaf.bean.OrderRecordBean.HisList;

class RecordPayClickListener implements View.OnClickListener {
	final OrderRecordAdapter adapter;
	private final HisList record;
	private final int position;

	RecordPayClickListener(OrderRecordAdapter adapter, HisList record, int position) {
		this.adapter = adapter;
		this.record = record;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			if (record.getHisSt() == 0)
				adapter.actionListener.onCancel(position);
		}
	}
}
