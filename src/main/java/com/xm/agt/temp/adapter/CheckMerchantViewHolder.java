/*
 * Holds the child views of one merchant review row, found once when CheckMerchantAdapter inflates
 * it and reused through the view tag. It includes views only one mode uses, such as the accept and
 * refuse buttons.
 */
package com.xm.agt.temp.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/****************
 * Item View 
 * 审核商户记录
 ***************/
class CheckMerchantViewHolder {
	
	LinearLayout itemLayout;
	LinearLayout bottomLayout;
	TextView statusView;
	TextView affiliationView;
	TextView merchantNameView;
	TextView nameView;
	TextView checkTimeView;
	TextView applyTimeView;
	TextView licenseNoView;
	TextView merchantAddressView;
	RelativeLayout selectLayout;
	RelativeLayout timeLayout;
	TextView acceptView;
	TextView refuseView;
	RelativeLayout refuseReasonLayout;
	TextView reasonView;
	TextView typeNameView;
	final CheckMerchantAdapter adapter;
	
	CheckMerchantViewHolder(CheckMerchantAdapter adapter) {
		this.adapter = adapter;
	}
	
}
