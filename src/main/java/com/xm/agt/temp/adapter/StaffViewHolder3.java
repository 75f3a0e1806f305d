package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/***************
 * Item View
 * 
 ********************/
public class StaffViewHolder3 {
	/**
	 * Cached views of one staff row; SelectableStaffAdapter looks up avatarView but never sets it.
	 */
	ImageView avatarView;
	TextView nameView;
	TextView mobileView;
	CheckBox checkBox;
	TextView roleView;
	final SelectableStaffAdapter adapter;
	
	public StaffViewHolder3(SelectableStaffAdapter adapter) {
		this.adapter = adapter;
	}

}
