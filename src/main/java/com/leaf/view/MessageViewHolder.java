package com.leaf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.CreditMate.R;

/**
 * 消息中心列表行的控件缓存，保存在行View的tag中
 */
public class MessageViewHolder {
	public TextView countView;
	public TextView contentView;
	public TextView dateView;
	public TextView titleView;
	public View clickView;
	public ImageView headImage;

	public MessageViewHolder(View view) {
		this.countView = (TextView) view.findViewById(R.id.item_msg_count);
		this.contentView = (TextView) view.findViewById(R.id.item_msg_context);
		this.dateView = (TextView) view.findViewById(R.id.item_msg_date);
		this.titleView = (TextView) view.findViewById(R.id.item_msg_title);
		this.clickView = view.findViewById(R.id.item_msg_delete);
		this.headImage = (ImageView) view.findViewById(R.id.item_msg_head);
	}
}
