/*
 * Holds the views of one account detail row, looked up once by id when the row is inflated.
 * AccountDetailAdapter.getView sets them on each reuse without searching the layout again. The
 * adapter keeps the instance in the row's tag, and DetailToggleListener reads detailContainer and
 * detailToggleText from that same instance.
 */
package com.leaf.records;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.CreditMate.R;

class AccountDetailHolder {

	final AccountDetailAdapter adapter;

	private FrameLayout itemRoot;
	/**
	 * imageView shows the status icon; finishedImage is made visible only for plan status 5.
	 */
	ImageView imageView, finishedImage;
	TextView periodText, payDateText, repayDateText, unpaidMoneyText,
			paidMoneyText, delayDayText, delayMoneyText, amountText01,
			amountText03, amountText02, amountText04, detailToggleText;
	/**
	 * unpaidLayout is hidden for repaid periods; detailContainer is the block that
	 * DetailToggleListener shows and hides.
	 */
	LinearLayout unpaidLayout, detailContainer;

	public AccountDetailHolder(AccountDetailAdapter adapter, View convertView) {
		this.adapter = adapter;
		itemRoot = (FrameLayout) convertView.findViewById(R.id.item_detail_root);
		imageView = (ImageView) convertView
				.findViewById(R.id.iv_ac_detail_item_image);
		periodText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_qishu);
		payDateText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_turepayday);
		repayDateText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_huankuanday);
		unpaidLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_ac_datil_nopay);
		unpaidMoneyText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_nopaymoney);
		paidMoneyText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_havepaymoney);
		delayDayText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_delayday);
		delayMoneyText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_delaymoney);
		detailContainer = (LinearLayout) convertView
				.findViewById(R.id.tv_container);
		// The amount fields are assigned in the order 01, 03, 02, 04, but each field takes the
		// view with its matching number.
		amountText01 = (TextView) convertView.findViewById(R.id.tv01);
		amountText03 = (TextView) convertView.findViewById(R.id.tv03);
		amountText02 = (TextView) convertView.findViewById(R.id.tv02);

		amountText04 = (TextView) convertView.findViewById(R.id.tv04);

		detailToggleText = (TextView) convertView
				.findViewById(R.id.tv_ac_detail_item_detail);
		finishedImage = (ImageView) convertView
				.findViewById(R.id.iv_ac_detail_item_finishedimg);
	}

}
