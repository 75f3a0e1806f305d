/*
 * Holds one grid cell's name view, stored as that cell's tag for reuse.
 */
package com.xm.agt.temp.adapter;

import android.widget.TextView;

//权限名称ViewHolder  
class PermissionNameHolder {

	final PermissionNameAdapter adapter;
	TextView nameView; 
	
	PermissionNameHolder(PermissionNameAdapter adapter){
		this.adapter=adapter;
	}
	
}
