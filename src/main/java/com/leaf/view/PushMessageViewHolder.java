/*
 * Looks up the five child views of one push-message row once, so PushMessageAdapter can rebind a
 * recycled row through these fields without searching the layout again. Each id has to exist in
 * the row layout, or the matching field is null.
 */
package com.leaf.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.CreditMate.R;

public class PushMessageViewHolder {
	public TextView dateView;
	public ImageView iconView;
	public TextView titleView;
	public TextView contentView;
	public CheckBox checkBox;

	public PushMessageViewHolder(View view) {
		this.dateView = ((TextView) view
				.findViewById(R.id.item_msg_date));
		this.iconView = ((ImageView) view
				.findViewById(R.id.item_msg_icon));
		this.titleView = ((TextView) view
				.findViewById(R.id.item_msg_title));
		this.contentView = ((TextView) view
				.findViewById(R.id.item_msg_context));
		this.checkBox = ((CheckBox) view.findViewById(R.id.item_checkbox));
	}
}
