/*
 * Lets a user set a new six-digit payment password after requesting a verification code. onCreate
 * binds the views, restores and configures the countdown button, and routes its clicks and the
 * confirm button's clicks to onClick. The confirm path checks that both fields are filled and that
 * the password is exactly six digits, then posts to the trade-password URL. The countdown is
 * stopped in onDestroy.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.util.AppUtils;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ServerUrls;
import com.leaf.view.TimeButton;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 修改支付密码（忘记支付密码）
 */
public class ChangePayPwdForgetActivity extends SwipeBackActivity implements View.OnClickListener {
	private TimeButton timeButton;
	
	private EditText codeEdit, newPwdEdit;
	
	private Button sureButton;
	
	/**
	 * The pattern also matches an empty string, so onClick's emptiness and length tests reject
	 * short input: "12345a" fails here, "123456" passes.
	 */
	private Boolean isAllDigits(String str) {
        String eL = "^[0-9]*$";
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(str);
        return m.matches();
	}

	private void initViews() {
		findViewById(R.id.bar_back_left).setOnClickListener(new PayPwdForgetBackListener(this));

		timeButton = (TimeButton) findViewById(R.id.change_nopay_pswd_timebuttons);

		codeEdit = (EditText) findViewById(R.id.changepwsd_nopay_codes);

		newPwdEdit = (EditText) findViewById(R.id.changepwsd_nopay_newedits);

		sureButton = (Button) findViewById(R.id.changepwsd_nopay_sure_buttons);

		TextView tvMobile = (TextView) findViewById(R.id.change_myphnoes);
		// Shows the value stored under the "username" preference.
		tvMobile.setText(PrefsUtils.getStringPref("username"));

		codeEdit.setOnClickListener(this);

		newPwdEdit.setOnClickListener(this);

		sureButton.setOnClickListener(this);

		sureButton.setOnClickListener(this);
	}

	private void submitPasswordChange() {
		String code = codeEdit.getText().toString();
		String pwd = newPwdEdit.getText().toString();

		// The code and new password go to the callback object rather than into the call itself.
		String action = ServerUrls.setTradPwdUrl;

		HttpClient.post(action, 
				new ForgetPwdResetCallback(this, pwd, code));
	}
	
	/**
	 * 获取验证码
	 */
	private void requestVerifyCode() {
		HttpClient.post(ServerUrls.sendCodeUrl, 
				new ForgetPwdCodeCallback(this));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.change_nopay_pswd_timebuttons:
				requestVerifyCode();
				break;
			case R.id.changepwsd_nopay_sure_buttons:
				String code = codeEdit.getText().toString();
				String newPwd = newPwdEdit.getText().toString();
				if (TextUtils.isEmpty(code)
						|| TextUtils.isEmpty(newPwd)) {
					AppUtils.showAlert(this, "请完善信息");
					return;
				}
				
				Boolean flag = isAllDigits(newPwd);
				// Both conditions must hold: "12345" fails the length test and "12a456" fails the
				// digit test, and each shows the format alert.
				if (newPwd.length() == 6 && flag){
					submitPasswordChange();
				} else {
					AppUtils.showAlert(this, "密码格式不对");
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_forgetpwsd_pay);
		initViews();
		// Restores the countdown from saved state before it is reconfigured, so a recreated screen
		// can keep a countdown that was in progress.
		timeButton.restoreState(savedInstanceState);
		// 60 * 1000 is in milliseconds, giving a 60-second countdown; the idle label is shown when
		// it is not counting.
		timeButton.setSuffix("").setIdleText("获取").setDuration(60 * 1000);
		timeButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		// Stops the countdown before the activity is torn down so it does not keep ticking
		// afterwards.
		timeButton.stopTimer();
		super.onDestroy();
	}
}
