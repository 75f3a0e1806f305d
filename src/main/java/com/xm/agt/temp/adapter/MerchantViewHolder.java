/*
 * Caches the child views of one merchant review row, so MerchantListAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.xm.agt.temp.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MerchantViewHolder {

	final MerchantListAdapter adapter;
	TextView nameText;
	TextView statusText;
	TextView idText;
	TextView timeText;
	Button refuseButton;
	Button acceptButton;
	
	/**
	 * Container of the refuse and accept buttons, shown or hidden according to mode.
	 */
	RelativeLayout rorcLayout;
	
	MerchantViewHolder(MerchantListAdapter adapter){
		this.adapter = adapter;
	}
}
