/*
 * Caches the four views of one agency row, stored as the row's tag so a recycled row is rebound
 * without repeating findViewById.
 */
package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//代办机构列表项ViewHoder
class AgencyViewHolder {
	
	final AgencyListAdapter adapter;
	
	LinearLayout itemLayout;
	TextView nameView;
	ImageView nextIcon;
	CheckBox checkBox;
	
	AgencyViewHolder(AgencyListAdapter adapter){
		this.adapter=adapter;
	}

}
