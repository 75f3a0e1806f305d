/*
 * Runs the password login screen: the login button checks the phone number and password against
 * regexes, clears the password box and sends a login request while a loading indicator shows.
 * Every click is ignored when the network check fails. The other request helpers and the flag
 * fields are package-private and are not called or set in this class; each request passes this
 * activity to its callback.
 */
package com.leaf.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.util.PrefsUtils;
import com.leaf.util.ServerUrls;
import com.zenbedor.publib.util.RegexUtils;
import com.yx.CreditMate.R;

public class LoginActivity extends Activity implements View.OnClickListener {
	LoginHandler loginHelper;
	private EditText usernameEdit, passwordEdit;
	private RelativeLayout errorLayout;

	private TextView errorText;

	boolean forgetGesture = false;// 是否是忘记过手势密码进入的界面

	final void showError(final String message) {
		errorLayout.setBackgroundResource(R.drawable.xm01_login_bg2);
		errorText.setVisibility(View.VISIBLE);
		errorText.setText(message);

		final Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
		errorText.startAnimation(shake);
	}

	private void doLogin() {
		com.zenbedor.publib.util.LoadingUtils.show(this);
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.doLoginUrl, new PasswordLoginCallback(this));
	}

	final void reportError(final String message) {// 上传错误日志
		// Posts to a fixed address rather than one from ServerUrls, handing the message to
		// ErrorReportCallback.
		com.zenbedor.publib.net.HttpClient.request("http://www.service.example:8080/agentApp/addErrorMessage", new ErrorReportCallback(this, message));
	}

	final void fetchNotice() {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.custPsnrnmAcctUrl, new BankCardInfoCallback(this));
	}

	final void loadUserInfo() {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.creditCallBackUrl, new CreditStateCallback(this), true);
	}

	final void fetchConfig() {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.querCustInfoAndAmtUrl, new UserStatusCallback(this));
	}

	Boolean bankCardFlag = false, creditFlag = false, infoLoaded = false;

	String username = "";
	String password = "";

	@Override
	public void onClick(final View v) {
		// Checked before the switch, so forget-password and register are blocked offline as well
		// as login.
		if (!com.leaf.util.NetworkUtils.isNetworkAvailableWithToast()) {
			return;
		}

		switch (v.getId()) {
		case R.id.login_forget:
			startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
			break;
		case R.id.login_sure:
			username = usernameEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			// Requires eleven digits starting with 1 and a second digit of 3 to 9, where 4 allows
			// only 45 or 47 and 5 excludes 54: "13812345678" passes and "12012345678" fails.
			if (!RegexUtils.matches(username, "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$")) {
				showError("请输入手机号");
			} else if (!RegexUtils.matches(password, "^(?![^a-zA-Z]+$)(?!\\D+$).{8,20}$")) {
				showError("请输入8到20位密码，需包含字母");
			} else {
				// The trimmed text was already copied into the password field, so the value stays
				// available after the box is cleared.
				passwordEdit.setText("");
				doLogin();
			}
			break;
		case R.id.login_regist:
			startActivity(new Intent(LoginActivity.this, RegistActivity.class));
			break;

		default:
			break;

		}
	}

	private final int mode = 0;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		/* 设置状态栏颜色 */
		com.zenbedor.publib.util.StatusBarUtils.setStatusBarColor(this, true, Color.parseColor("#1369b2"));
		setContentView(R.layout.activity_login);

		initViews();

		loginHelper = new LoginHandler(this);
	}

	private void initViews() {
		usernameEdit = (EditText) findViewById(R.id.login_username);
		passwordEdit = (EditText) findViewById(R.id.login_pwd);
		findViewById(R.id.login_sure).setOnClickListener(this);
		findViewById(R.id.login_regist).setOnClickListener(this);
		findViewById(R.id.login_forget).setOnClickListener(this);
		errorLayout = (RelativeLayout) findViewById(R.id.err_bg);
		errorText = (TextView) findViewById(R.id.err_tv);
		// Prefills the username from the "username" preference.
		usernameEdit.setText(PrefsUtils.getStringPref("username"));
		forgetGesture = getIntent().getBooleanExtra("forget_gesture", false);
	}

}
