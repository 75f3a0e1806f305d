/*
 * Offers three password-change entries. The login and pay rows open their change screens directly.
 * The gesture row first posts to the has-gesture-password URL and leaves the next step to
 * ForgotPwdCallback. The back image closes the screen through SettingPwdBackListener.
 */
package com.leaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.leaf.util.ApiRequest;
import com.leaf.util.ServerUrls;
import com.yx.CreditMate.R;

public class SettingPwdChangeActivity extends SwipeBackActivity implements OnClickListener {

	private RelativeLayout loginPwdLayout;
	private RelativeLayout payPwdLayout;
	private RelativeLayout handPwdLayout;

	/**
	 * Must run after setContentView, since every lookup reads the inflated layout.
	 */
	private void initViews() {
		loginPwdLayout = (RelativeLayout) findViewById(R.id.change_pswd_login);
		payPwdLayout = (RelativeLayout) findViewById(R.id.change_pswd_pay);
		handPwdLayout = (RelativeLayout) findViewById(R.id.change_pswd_hand);
		View backButton = findViewById(R.id.my_bankcard_image);
		backButton.setOnClickListener(new SettingPwdBackListener(this));
		loginPwdLayout.setOnClickListener(this);
		payPwdLayout.setOnClickListener(this);
		handPwdLayout.setOnClickListener(this);
	}

	/**
	 * Creates a new ApiRequest on each tap; no screen opens here, only the request is sent.
	 */
	private void resetHandPassword() {
		new ApiRequest().post(this, ServerUrls.isHasGesPwdUrl,
				new ForgotPwdCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_pswd_login:
			startActivity(new Intent(this, ChangeLoginPwdActivity.class));
			break;
		case R.id.change_pswd_pay:
			startActivity(new Intent(this, ChangePayPswActivity.class));
			break;
		case R.id.change_pswd_hand:
			resetHandPassword();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_changepwsd);
		initViews();
	}
}
