/*
 * Lets the user change the login password. The confirm button checks that both fields are filled,
 * that the new password holds letters and digits, and that both are at least 8 characters and pass
 * StringUtil.checkPassword. Only then does it send the request with LoginPwdCallback; any failed
 * check shows a toast.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.leaf.util.ServerUrls;
import com.leaf.util.StringUtil;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

public class ChangeLoginPwdActivity extends  SwipeBackActivity implements View.OnClickListener {
	EditText oldPwdEdit;
	EditText newPwdEdit;
    private Button sureButton;
	
    private Boolean isValidPassword(String s) { //验证密码合法性
        // String.matches needs the whole string to fit, so the text must contain both a letter and
        // a digit and end with one of them: "abc12345" and "1abcdefg" pass, while "abcdefgh" and
        // "abc12345!" fail.
        String regx = ".*[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]"; 
        if(s.matches(regx)){
        	return true;
        }else{
        	return false;
        }
      } 
	private void initViews() {
		findViewById(R.id.bar_back_left).setOnClickListener(new  LoginPwdBackListener(this));
		oldPwdEdit = (EditText) findViewById(R.id.changepwsd_login_oldedit);
		newPwdEdit = (EditText) findViewById(R.id.changepwsd_login_newedit);
        sureButton =  (Button) findViewById(R.id.changepwsd_sure_button);
        sureButton.setOnClickListener(this);
	}
	private void requestChangePassword() {
		HttpClient.request(ServerUrls.updateCustPwdUrl, new LoginPwdCallback(this));
	}
	
	@Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.changepwsd_sure_button:
            	   String oldPwd = oldPwdEdit.getText().toString();
                   String newPwd = newPwdEdit.getText().toString();
                   if((!TextUtils.isEmpty(oldPwd))&&(!TextUtils.isEmpty(newPwd))){
                       // One toast covers every failed rule, whichever check fails.
                       if(isValidPassword(newPwd) && oldPwd.length()>=8 && newPwd.length() >= 8 && StringUtil.checkPassword(oldPwd) && StringUtil.checkPassword(newPwd)){
                           requestChangePassword();
                       }else{
                       	ToastUtils.showShortToast("密码必须由8~20位的数字和字母组成!");
                       }
                   }else{
                       ToastUtils.showShortToast("请输入密码!");
                   }
                break;
        }
    }
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_changepwsd_login);
		initViews();
	}

}
