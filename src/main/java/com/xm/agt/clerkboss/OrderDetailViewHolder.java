/*
 * Holds the six views of one order-detail row, so a recycled row can be filled again without
 * looking them up.
 */
package com.xm.agt.clerkboss;

import android.widget.ImageView;
import android.widget.TextView;

public class OrderDetailViewHolder {
	final OrderDetailAdapter adapter;
	public OrderDetailViewHolder(OrderDetailAdapter adapter)
	{
		this.adapter=adapter;
	}
	ImageView icon;
	TextView periodText;
	TextView timeText;
	TextView noText;
	TextView incomeText;
	ImageView checkIcon;
}
