package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/***************
 * Item View
 * 
 ********************/
public class SelectableStaffHolder {
	/**
	 * Cached views of one staff row; SelectableStaffAdapter looks up avatarView but never sets it.
	 */
	ImageView avatarView;
	TextView nameView;
	TextView mobileView;
	CheckBox checkBox;
	TextView roleView;
	final SelectableStaffAdapter adapter;
	
	public SelectableStaffHolder(SelectableStaffAdapter adapter) {
		this.adapter = adapter;
	}

}
