/*
 * Caches the name text, checkbox and clickable layout of one permission row for
 * RolePermissionAdapter.
 */
package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/*****************
 * ViewHolder
 * 
 ***************/
class PermissionViewHolder {

	LinearLayout itemLayout;
	TextView nameView;
	CheckBox checkBox;
	final RolePermissionAdapter adapter;
	PermissionViewHolder(RolePermissionAdapter adapter) {
		this.adapter = adapter;
	}
}
