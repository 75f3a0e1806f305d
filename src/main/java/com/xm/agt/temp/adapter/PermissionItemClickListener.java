/*
 * Lets a tap anywhere on a permission row toggle its checkbox; setChecked fires the
 * PermissionCheckedListener attached in getView, which updates the background and checkedStates.
 */
package com.xm.agt.temp.adapter;

import android.view.View;

import com.xm.res.ViewIds;

/** 权限列表 item单击事件 */
class PermissionItemClickListener implements View.OnClickListener {

	int position;
	PermissionViewHolder holder;
	final RolePermissionAdapter adapter;

	public PermissionItemClickListener(RolePermissionAdapter adapter,PermissionViewHolder holder, int position) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	
	@Override
	public void onClick(View view) {
		
		if (view.getId() == ViewIds.ll_select_item) {
			if (holder.checkBox.isChecked()) {
				holder.checkBox.setChecked(false);
			} else {
				holder.checkBox.setChecked(true);
			}
		}
	}
}
