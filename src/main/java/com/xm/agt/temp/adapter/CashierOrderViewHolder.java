/*
 * Caches the child views of one order row so CashierOrderAdapter.getView can rebind a recycled row
 * without repeating findViewById lookups.
 */
package com.xm.agt.temp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ItemView
 * 
 */
class CashierOrderViewHolder {    
	LinearLayout itemLayout;
	TextView orderNoView;
	TextView timeView;
	TextView mobileView;
	TextView profitView;
	TextView amountView;
	View orderLayout;
	final CashierOrderAdapter adapter;
	
	CashierOrderViewHolder(CashierOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
