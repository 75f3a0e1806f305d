/*
 * Caches the child views of one staff row. The listeners reach its check box through the holder
 * and the adapter's state through adapter.
 */
package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class StaffViewHolder {

	final StaffListAdapter adapter;
	TextView nameText;
	TextView addressText;
	CheckBox checkBox;
	ImageView arrowIcon;
	LinearLayout itemLayout;
	
	StaffViewHolder(StaffListAdapter adapter){
		this.adapter = adapter;
	}
}
