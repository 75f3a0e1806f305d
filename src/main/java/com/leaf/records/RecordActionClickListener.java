/*
 * Handles the pay button of a trade record row, passing the row position to the adapter's
 * OrderActionListener.
 */
package com.leaf.records;

import android.view.View;

import com.leaf.bean.OrderRecordBean.HisList;

class RecordActionClickListener implements View.OnClickListener {
	final OrderRecordAdapter adapter;
	private final HisList record;
	private final int position;

	RecordActionClickListener(OrderRecordAdapter adapter, HisList record, int position) {
		this.adapter = adapter;
		this.record = record;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens when no listener is set or the status is neither 3 nor 0. Status 3 goes
		// to onDetail and 0 goes to onToPay.
		if (adapter.actionListener != null) {
			if (3 == record.getHisSt()) {
				adapter.actionListener.onDetail(position);
			} else {
				if (record.getHisSt() == 0)
					adapter.actionListener.onToPay(position);
			}
		}

	}
}
