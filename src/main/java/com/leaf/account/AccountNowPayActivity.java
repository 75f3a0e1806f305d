/*
 * Lets the user enter an amount to repay on one loan and passes it on to the pay-method screen.
 * The remaining amount and loan id come in as string extras; the remaining amount is parsed and
 * shown as the limit, and an AmountTextWatcher built with this activity is attached to the input
 * field. The confirm click refuses a payMoney of zero and otherwise starts
 * AccountChoicePayActivity with payType 0 and the same loan id.
 */
package com.leaf.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.zenbedor.publib.util.ToastHelper;
import com.yx.CreditMate.R;

/**
 *立即还款 界面
 */
public class AccountNowPayActivity extends SwipeBackActivity implements
		OnClickListener {
	private ImageView backButton;
	EditText moneyEdit;
	TextView maxText;
	String maxMoney;
	double maxMoneyValue;
	double payMoney;
	private Button sureButton;
	private String fpdId;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_account_nowpay);
		AccountActivity.activityStack.add(this);
		maxMoney = getIntent().getStringExtra("maxMoney");
		fpdId = getIntent().getStringExtra("fpdId");
		bindViews();
		showMaxMoney();
		bindListeners();
	}

	/**
	 * 初始化界面组件
	 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.iv_nowpay_bar_left);
		moneyEdit = (EditText) findViewById(R.id.et_ac_nowpay_money);
		maxText = (TextView) findViewById(R.id.tv_ac_nowpay_max);
		sureButton = (Button) findViewById(R.id.bt_ac_nowpay_sure);
	}

	/**
	 * 展示最大还款金额
	 */
	private void showMaxMoney() {
		// A missing or non-numeric maxMoney extra makes parseDouble throw here; a string such as
		// "1500.0" gives 1500.0.
		maxMoneyValue = Double.parseDouble(maxMoney) * 100 / 100;
		maxText.setText("(剩余还款" + maxMoney + ")");
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		moneyEdit.addTextChangedListener(moneyWatcher);
		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	/** 金额输入框改变后触发 */
	private TextWatcher moneyWatcher = new AmountTextWatcher(this);

	@Override
	public void onClick(View vi) {
		Intent intent;
		switch (vi.getId()) {
		case R.id.iv_nowpay_bar_left:
			finish();
			break;
		case R.id.bt_ac_nowpay_sure:
			// Zero means no amount has been taken yet; a toast is shown and no screen is opened.
			if (payMoney == 0) {
				ToastHelper.show(getApplication(), "请输入金额");
				return;
			}
			// 下一步，选择支付类型
			intent = new Intent(AccountNowPayActivity.this,
					AccountChoicePayActivity.class);
			intent.putExtra("payMoney", payMoney + "");
			// NowPayClickListener sends this same payType of 0, while ChoicePayClickListener sends
			// 1.
			intent.putExtra("payType", "0");
			intent.putExtra("fpdId", fpdId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
