/*
 * Caches the icon, text, checkbox, arrow and badge views of one SelectableAdapter row;
 * CheckableCheckedListener reads its checkBox to change the background on toggles.
 */
package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/***************
 * Item View
 * 
 ********************/
class CheckableViewHolder {
	ImageView iconView;
	TextView nameView;
	TextView subtitleView;
	TextView detailView;
	CheckBox checkBox;
	ImageView arrowView;
	LinearLayout layout;
	ImageView badgeView;
	final SelectableAdapter adapter;
	
	CheckableViewHolder(SelectableAdapter adapter) {
		this.adapter = adapter;
	}
}
