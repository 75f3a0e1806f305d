/*
 * Caches the six views of one permission row, kept as the row's tag so
 * PermissionDistributionAdapter can rebind a recycled row without looking them up again.
 */
package com.xm.agt.temp.adapter;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

//权限分配ViewHolder
class PermissionDistributionHolder {

	final PermissionDistributionAdapter adapter;
	
	ImageView roleIcon;
	TextView nameView;
	GridView permissionGrid;
	Button distributeButton;
	TextView lastEditView;
	TextView descView;
	
	PermissionDistributionHolder(PermissionDistributionAdapter adapter){
		this.adapter=adapter;
	}
}
