package com.leaf.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.CreditMate.R;

/**
 * Holds a row's child views so they are looked up once per inflated row, not on every bind.
 */
public class PushMessageViewHolder {
	public TextView dateView;
	public ImageView iconView;
	public TextView titleView;
	public TextView contentView;
	public CheckBox checkBox;

	public PushMessageViewHolder(View paramView) {
		this.dateView = ((TextView) paramView
				.findViewById(R.id.item_msg_date));
		this.iconView = ((ImageView) paramView
				.findViewById(R.id.item_msg_icon));
		this.titleView = ((TextView) paramView
				.findViewById(R.id.item_msg_title));
		this.contentView = ((TextView) paramView
				.findViewById(R.id.item_msg_context));
		this.checkBox = ((CheckBox) paramView.findViewById(R.id.item_checkbox));
	}
}
