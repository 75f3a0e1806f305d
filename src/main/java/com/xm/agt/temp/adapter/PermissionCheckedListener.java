/*
 * Keeps a permission checkbox's background and RolePermissionAdapter.checkedStates in step. Each
 * change picks the selected or unselected drawable and stores the new value at this row's
 * position, which getSelectedIds later reads.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;

import com.xm.res.DrawableIds;

/** 选中事件 */
public class PermissionCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private int position = 0;
	private PermissionViewHolder holder;
	final RolePermissionAdapter adapter;

	public PermissionCheckedListener(RolePermissionAdapter adapter, PermissionViewHolder holder, int position) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			adapter.checkedStates.set(position, isChecked);
		} else {
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			adapter.checkedStates.set(position, isChecked);
		}
	}
}
