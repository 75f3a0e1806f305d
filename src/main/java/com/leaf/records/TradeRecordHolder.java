/*
 * Holds the views of one trade record row, looked up once by id when OrderRecordAdapter inflates
 * the row. They are kept in the view tag so later binds reuse them. On every bind the adapter sets
 * the text and colour of statusText, shows or hides cpOrderLayout, and attaches click listeners to
 * cancelButton and payButton.
 */
package com.leaf.records;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.CreditMate.R;

class TradeRecordHolder {
	final OrderRecordAdapter adapter;
	TextView orderNumberText, consumeTypeText, orderTimeText,
			totalAmountText, statusText;
	ImageView iconImage;
	Button cancelButton;
	Button payButton;
	/**
	 * Container of the two buttons, made visible for status 0 or 3 records whose source is 6 or
	 * 11.
	 */
	RelativeLayout cpOrderLayout;

	public TradeRecordHolder(OrderRecordAdapter adapter,
			View convertView) {
		this.adapter = adapter;
		orderNumberText = (TextView) convertView
				.findViewById(R.id.tv_tr_item_ordernum);
		statusText = (TextView) convertView
				.findViewById(R.id.tv_tr_item_status);
		iconImage = (ImageView) convertView.findViewById(R.id.iv_tr_item_pic);
		orderTimeText = (TextView) convertView
				.findViewById(R.id.tv_tr_item_ordertime);
		consumeTypeText = (TextView) convertView
				.findViewById(R.id.tv_tr_item_consumeType);
		totalAmountText = (TextView) convertView
				.findViewById(R.id.tv_tr_item_allmoney);
		
		cpOrderLayout = (RelativeLayout) convertView
				.findViewById(R.id.rl_tr_item_cporder);
		cancelButton = (Button) convertView.findViewById(R.id.bt_tr_item_cancleorder);
		payButton = (Button) convertView.findViewById(R.id.bt_tr_item_topay);

	}

}
