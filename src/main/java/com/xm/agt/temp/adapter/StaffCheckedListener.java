/*
 * Forwards each checkbox toggle to the adapter's onItemCheckChanged with the position fixed when
 * the row was bound. getView detaches it before setChecked, so rebinding raises no callback.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;

/******************
 * 员工CheckBox的监听
 * 
 ********************/
class StaffCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final int position;
	final SelectableStaffAdapter adapter;

	StaffCheckedListener(SelectableStaffAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			adapter.onItemCheckChanged(position, true);
		} else {
			adapter.onItemCheckChanged(position, false);
		}
	}
}
