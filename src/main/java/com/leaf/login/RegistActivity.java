/*
 * Runs the registration screen. onCreate inflates the layout, resets phoneValid, wires the views
 * and sets up a 60-second SMS countdown button whose state is restored on create and saved on
 * destroy. The code button calls RegisterCodeCallback only while phoneValid is true. The submit
 * button disables itself and runs validateForm. Each failed check shows a toast and re-enables the
 * button. A form that passes is posted through RegisterCallback, which re-enables the button on
 * both outcomes and reports errors through showError.
 */
package com.leaf.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.leaf.activity.WebviewActivity;
import com.leaf.util.AppUtils;
import com.leaf.util.ServerUrls;
import com.leaf.util.StringUtil;
import com.leaf.util.ToastUtils;
import com.leaf.view.TimeButton;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.LoadingUtils;
import com.yx.CreditMate.R;

/**
 * 用户注册.
 */
public class RegistActivity extends SwipeBackActivity implements View.OnClickListener{
    
	private View rootView;
	EditText phoneEdit;//手机号输入框
	EditText passwordEdit;//密码输入框
	private EditText confirmPasswordEdit;//确认密码
	EditText codeEdit;//验证码输入框

	private CheckBox agreeBox;//同意协议
	TextView submitButton;//提交注册
    TimeButton codeButton;//倒计时发送验证码
    private RelativeLayout errorLayout;//错误信息界面
    private TextView errorText;//错误信息
	/**
	 * Static, so the value outlives any one instance; onCreate resets it for each new screen.
	 */
	public static boolean phoneValid = false;//手机号是否合法
    
	
	/**
	 * 初始化视图.
	 */
	private void initViews() {
		// Both bar buttons are routed to the same finish() case in onClick.
		rootView.findViewById(R.id.bar_left).setOnClickListener(this);
		rootView.findViewById(R.id.bar_right).setOnClickListener(this);
		phoneEdit = (EditText) rootView.findViewById(R.id.et_phone);
		passwordEdit = (EditText )rootView.findViewById(R.id.et_password);
		confirmPasswordEdit = (EditText) rootView.findViewById(R.id.et_password_isSure);
		codeEdit = (EditText) rootView.findViewById(R.id.et_code);
		codeButton = (TimeButton) rootView.findViewById(R.id.timebutton);
		agreeBox = (CheckBox) rootView.findViewById(R.id.cb);
		submitButton = (TextView) rootView.findViewById(R.id.sure);
		submitButton.setOnClickListener(this);
		rootView.findViewById(R.id.tv_protocol_).setOnClickListener(this);
		
		phoneEdit.addTextChangedListener(new RegistPhoneTextWatcher(this));
        // These two views are looked up on the activity rather than on rootView; they resolve
        // because rootView is the content view.
        errorLayout = (RelativeLayout) findViewById(R.id.err_bg);
        errorText = (TextView) findViewById(R.id.err_tv);
	}

    
    /**
     * 显示错误信息.
     */
    final void showError(String text) {
        // The layout background is switched as well as the text, so the error state stays shown
        // until something else resets it.
        errorLayout.setBackgroundResource(R.drawable.xm01_login_bg2);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(text);
    }
	
    /**
     * 校验注册表单各项条件.
     */
    private void validateForm() {
    	// Checks run on trimmed text, while RegisterCallback reads the fields again without
    	// trimming.
    	String phone = phoneEdit.getText().toString().trim();
    	String psd = passwordEdit.getText().toString().trim();
    	String sndpsw = confirmPasswordEdit.getText().toString().trim();
    	String validcode = codeEdit.getText().toString().trim();
    	// The agreement box is checked first, so an unchecked box is reported even when the fields
    	// are empty.
    	if (!agreeBox.isChecked()) {
    		ToastUtils.showShortToast("请同意协议");
    		submitButton.setClickable(true);
    		return;
    	}
    	
    	// The confirm field is not in this check; an empty confirm field fails the equality test
    	// below instead.
    	if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psd) || TextUtils.isEmpty(validcode)) {
			ToastUtils.showShortToast("请填写完整信息");
			submitButton.setClickable(true);
			return;
		}
    	if (!psd.equals(sndpsw)) {
    		ToastUtils.showShortToast("两次密码输入不一致");
    		submitButton.setClickable(true);
    		return;
    	}
    	// For example, a 7-character or 21-character password is rejected, and lengths 8 through
    	// 20 pass.
    	if (psd.length() < 8 || psd.length() > 20) {
    		ToastUtils.showShortToast("密码需在8到20位之间");
    		submitButton.setClickable(true);
    		return;
    	}
    	if (!StringUtil.isPhoneValid(phone)) {
    		ToastUtils.showShortToast("手机号格式输入不正确");
    		submitButton.setClickable(true);
    		return;
    	}
    	// Only a password that StringUtil.hasLetterAndDigit accepts reaches requestRegister.
    	if (!StringUtil.hasLetterAndDigit(psd)) {
    		ToastUtils.showShortToast("密码需在8到20位之间字母和数字组成");
    		submitButton.setClickable(true);
    		return;
    	}
    	requestRegister();
    }
    
    /**
     * 网络请求注册.
     */
    private void requestRegister() {
		// RegisterCallback dismisses this indicator on both success and failure.
		LoadingUtils.show(RegistActivity.this);
    	HttpClient.post(ServerUrls.signupUrl, new RegisterCallback(this));
    }
 
    /**
     * 获取验证码.
     */
    private void requestSmsCode() {
    	// No loading indicator is shown for the code request; its errors come back through
    	// showError.
    	HttpClient.post(ServerUrls.sendCodeUrl, new RegisterCodeCallback(this));
    }
    
    /**
     * View的点击事件.
     */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left://返回
		case R.id.bar_right:
			finish();
			break;
		case R.id.timebutton://发送验证码
			// When the number is invalid, the countdown is stopped and an alert is shown instead
			// of sending a request.
			if (phoneValid) 
				requestSmsCode();
			else {
				codeButton.stopTimer();
				AppUtils.showAlert(RegistActivity.this, "请输入正确的手机号码");
			}
			break;
		case R.id.tv_protocol_:
			Intent intent = new Intent(RegistActivity.this, WebviewActivity.class);
			intent.putExtra("url", ServerUrls.registerProtocolUrl);
			startActivity(intent);
			break;
		case R.id.sure://点击注册
			// The button is disabled before validation to block repeated taps. Every exit of
			// validateForm, and every response, re-enables it.
			submitButton.setClickable(false);
			validateForm();
			break;

		default:
			break;
		}
	}
	
    /**
     * 加载UI，设置“获取验证码”按钮状态.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_regist, null);
        setContentView(rootView);
        phoneValid = false;
        initViews();
        // The saved countdown state is restored before the button is configured and given its
        // listener.
        codeButton.restoreState(savedInstanceState);
        // The duration is 60 * 1000 = 60000 milliseconds, matching the "60" suffix.
        codeButton.setSuffix("60").setIdleText("发送验证码").setDuration(60 * 1000L);
        codeButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // The countdown state is saved before super.onDestroy runs.
        codeButton.saveState();
        super.onDestroy();
    }

}
