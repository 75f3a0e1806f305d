/*
 * Runs a two-step password reset screen: step one takes a phone number and verification code, and
 * step two takes a new password entered twice. A single submit button first swaps the steps and
 * then sends the reset, while the back button undoes the swap before it closes the screen.
 * Requests go through HttpClient with callbacks that receive this activity, and the countdown
 * button saves its state on destroy and restores it on create.
 */
package com.leaf.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.leaf.util.AppUtils;
import com.leaf.util.ServerUrls;
import com.leaf.util.StringUtil;
import com.leaf.util.ToastUtils;
import com.leaf.view.TimeButton;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPwdActivity extends SwipeBackActivity implements View.OnClickListener {

	EditText phoneEdit, codeEdit, passwordEdit;
	private EditText confirmPwdEdit;
	/**
	 * Read by the code button and the submit path but not assigned in this class; it is
	 * package-private, and the PhoneTextWatcher added in bindListeners receives this activity.
	 */
	boolean phoneValid = false;
	private TextView submitText;
	private View step1Layout, step2Layout;
	TimeButton timeButton;
	private View rootView;

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		codeEdit = (EditText) findViewById(R.id.et_vali);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.et_pwd_isSure_);

		step1Layout = findViewById(R.id.ll01);
		step2Layout = findViewById(R.id.ll02);

		timeButton = (TimeButton) rootView.findViewById(R.id.timeBt);
		submitText = (TextView) rootView.findViewById(R.id.tv_sure);
	}
	
	/**
	 * Whole-string match, the same rule as the login page and PhoneTextWatcher. Null or empty
	 * returns false.
	 */
	public static boolean isPhoneValid(String cellPhone) {  
        String telephoneReg = StringUtil.PHONE_REGEX;
        if (TextUtils.isEmpty(cellPhone))
            return false;  
        else  
            return cellPhone.matches(telephoneReg);  
    }  
	

	private void bindListeners() {
		rootView.findViewById(R.id.forget_bar_back_left).setOnClickListener(this);
		timeButton.setOnClickListener(this);
		submitText.setOnClickListener(this);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
	}

	/**
	 * find() succeeds on any single listed ASCII or full-width punctuation mark anywhere in the
	 * text, so "abc.123" is rejected while "abc_123" passes, because underscore is not in the
	 * class.
	 */
	public static boolean hasSpecialChar(String text) {
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(text);
		return m.find();
	}

	/**
	 * matches() anchors the whole string, so the text must contain a letter and a digit and must
	 * end in one of them: "abc123" and "12ab" pass, while "abcdef" fails.
	 */
	private Boolean hasLetterAndDigit(String str) {
		final String regex = ".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]";
		return str.matches(regex);
	}

	private void submitReset() {
		HttpClient.request(ServerUrls.updateCustPwdWhereForgetUrl, new ForgetPwdCallback(this));
	}

	private void requestVerifyCode() {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.sendCodeUrl, new ForgetPwdCodeCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_bar_back_left:
			if (step1Layout.getVisibility() == View.GONE) {
				step1Layout.setVisibility(View.VISIBLE);
				step2Layout.setVisibility(View.GONE);
				submitText.setText("下一步");
			} else {
				finish();
			}
			break;
		case R.id.timeBt:
			if (phoneValid) {
				requestVerifyCode();
			} else {
				ToastUtils.showShortToast("手机格式不对,请重新输入");
			}
			break;
		case R.id.tv_sure:
			final String phone = phoneEdit.getText().toString();
			final String code = codeEdit.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.showShortToast("请输入手机号码");
			} else if (!phoneValid) {
				ToastUtils.showShortToast("手机格式不对,请重新输入");
			} else if (TextUtils.isEmpty(code)) {
				ToastUtils.showShortToast("请输入验证码");
			} else {

				// While step one is visible, a valid phone and code only switch to step two; the
				// reset request is sent on a later press.
				if (step1Layout.getVisibility() != View.GONE) {
					step2Layout.setVisibility(View.VISIBLE);
					step1Layout.setVisibility(View.GONE);
					submitText.setText("重置密码");
				} else {
					// pwd and confirmPwd test the phone and code fields, so all four inputs must
					// be non-empty before the equality, phone-format and password-rule checks run
					// in that order.
					boolean pwd = TextUtils.isEmpty(phoneEdit.getText().toString());
					boolean confirmPwd = TextUtils.isEmpty(codeEdit.getText().toString());
					boolean et_pwd = TextUtils.isEmpty(passwordEdit.getText().toString());
					boolean et_pwd_isSure = TextUtils.isEmpty(confirmPwdEdit.getText().toString());
					if (pwd || confirmPwd || et_pwd || et_pwd_isSure) {
						AppUtils.showAlert(this, "请填写完整信息");
					} else if (!passwordEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
						AppUtils.showAlert(this, "两次密码输入不一致");
					} else if (!isPhoneValid(phoneEdit.getText().toString())) {
						AppUtils.showAlert(this, "手机号格式不正确");
					} else if (hasSpecialChar(passwordEdit.getText().toString())
							|| !hasLetterAndDigit(passwordEdit.getText().toString())) {
						AppUtils.showAlert(this, "密码号格式不正确");
					} else {
						submitReset();
					}

				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// rootView must be set before initViews, which looks up the countdown and submit views
		// through it.
		rootView = View.inflate(this, R.layout.activity_forgetpwd, null);
		setContentView(rootView);
		initViews();

		// Runs after initViews so that timeButton exists; on a first launch the bundle is null.
		timeButton.restoreState(savedInstanceState);

		timeButton.setSuffix("").setIdleText("发送验证码").setDuration(5 * 1000);
		timeButton.setOnClickListener(this);

		bindListeners();
	}

	@Override
	public void onDestroy() {
		timeButton.saveState();
		super.onDestroy();
	}

}
