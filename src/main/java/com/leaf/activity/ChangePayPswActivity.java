/*
 * Changes the payment password using an SMS code, the old password and a new one. onCreate
 * inflates the views, sets the phone label and click listeners, restores the code button's state
 * from savedInstanceState and configures its idle text and 60000 ms duration; onDestroy saves that
 * state again. Tapping the code button requests an SMS code. The confirm button needs all three
 * fields filled and a new password of exactly six digits before submitChange sends them, and the
 * forget link opens ChangePayPwdForgetActivity and closes this screen.
 */
package com.leaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

public class  ChangePayPswActivity extends SwipeBackActivity implements View.OnClickListener {
	private TimeButton codeButton;
	private EditText codeEdit;
	private EditText oldPayPwdEdit;
	private EditText newPayPwdEdit;
    private Button sureButton;
    private TextView phoneText,forgetText;
    
	private Boolean isSixDigits(String s) { //验证密码合法性
	        // Anchored to exactly six ASCII digits: "123456" passes, while "12345a" and "1234567"
	        // fail.
	        String regx = "^[0-9]{6}$";
	        if(s.matches(regx)){
	        	return true;
	        }else{
	        	return false;
	        }
	  } 
	private void initViews() {
		codeButton = (TimeButton) findViewById(R.id.changepswd_timebutton);
		TextView titleText = (TextView) findViewById(R.id.bar_text);
		findViewById(R.id.bar_back_left).setOnClickListener(new PayPwdBackListener(this));
		titleText.setText("修改支付密码");

		codeButton = (TimeButton) findViewById(R.id.changepswd_timebutton);
		codeEdit = (EditText) findViewById(R.id.changepwsd_pay_code);
		oldPayPwdEdit = (EditText) findViewById(R.id.changepwsd_pay_oldedit);
		newPayPwdEdit = (EditText) findViewById(R.id.changepwsd_pay_newedit);
        sureButton =  (Button) findViewById(R.id.changepwsd_pay_sure_button);
        phoneText = (TextView) findViewById(R.id.my_phone);
        forgetText = (TextView) findViewById(R.id.forget_transpswd);
	}
	
	private void initListeners() {
        // The phone label shows the "username" preference.
        phoneText.setText(PrefsUtils.getStringPref("username"));
        codeEdit.setOnClickListener(ChangePayPswActivity.this);
        oldPayPwdEdit.setOnClickListener(ChangePayPswActivity.this);
        newPayPwdEdit.setOnClickListener(ChangePayPswActivity.this);
        sureButton.setOnClickListener(ChangePayPswActivity.this);
        forgetText.setOnClickListener(ChangePayPswActivity.this);
	}
	
	private void submitChange() {
		String code = codeEdit.getText().toString();
	    String oldPwd = oldPayPwdEdit.getText().toString();
	    String newPwd = newPayPwdEdit.getText().toString();
		// The callback takes the new password, code and old password in that order; the values are
		// read again from the fields.
		HttpClient.request(ServerUrls.updateTradPwdUrl, new PayPwdUpdateCallback(this,newPwd,code,oldPwd));
		
	}
	
	private void requestSmsCode() {
		HttpClient.request(ServerUrls.sendCodeUrl, new PayPwdSmsCallback(this));
	}
	
	@Override
    public void onClick(View v) {
		switch (v.getId()){
			case R.id.changepswd_timebutton:
				requestSmsCode();
				break;
	
			case R.id.changepwsd_pay_sure_button:
				String code = codeEdit.getText().toString();
			    String oldPwd = oldPayPwdEdit.getText().toString();
			    String newPwd = newPayPwdEdit.getText().toString();
			    if (!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(oldPwd)&&!TextUtils.isEmpty(newPwd)) {
			    	Boolean b = isSixDigits(newPwd);
			    	Log.i("=======", b+"");
			    	// A wrong length and non-digit content both give the same alert.
			    	if(newPwd.length() == 6){
			    		if( b){
				    		submitChange();
				    	}else{
				    		AppUtils.showAlert(ChangePayPswActivity.this, "请输入6位数字交易密码");
				    	}
			    	}else{	
			    		AppUtils.showAlert(ChangePayPswActivity.this, "请输入6位数字交易密码");	
			    	}
				} else {
					AppUtils.showAlert(ChangePayPswActivity.this, "请填写完整信息");
				}
				break;
			case R.id.forget_transpswd:
				Intent intent=new Intent(ChangePayPswActivity.this, ChangePayPwdForgetActivity.class);
				startActivity(intent);
				// finish removes this screen, so backing out of the forget screen skips it.
				finish();
				break;
	    }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_changepwsd_pay);
		initViews();
		initListeners();
		// Called before the setters so any saved button state comes back when the activity is
		// recreated; it pairs with saveState in onDestroy.
		codeButton.restoreState(savedInstanceState);
		codeButton.setSuffix("")
				.setIdleText("获取")
				.setDuration(60000L);
		codeButton.setOnClickListener(this);

	}

	@Override
	public void onDestroy() {
		codeButton.saveState();
		super.onDestroy();
	}

}
