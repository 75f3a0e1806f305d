/*
 * Revalidates the phone number after every edit and stores the result in a static flag on
 * RegistActivity rather than on the instance.
 */
package com.leaf.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.leaf.util.StringUtil;

/**
 * 注册页手机号输入框监听, 更新 RegistActivity.phoneValid.
 */
class RegistPhoneTextWatcher implements TextWatcher {

    final RegistActivity activity;

    RegistPhoneTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because phoneValid is static, its value outlives this activity and is shared by every
        // RegistActivity instance.
        RegistActivity.phoneValid = StringUtil.isPhoneValid(activity.phoneEdit.getText().toString());
    }
}
