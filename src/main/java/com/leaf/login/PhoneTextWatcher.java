/*
 * Keeps ForgetPwdActivity.phoneValid in step with the phone field by rechecking it after every
 * edit.
 */
package com.leaf.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenbedor.publib.util.RegexUtils;

/**
 * 手机号输入框监听TextWatcher.
 */
class PhoneTextWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    PhoneTextWatcher(ForgetPwdActivity activity) {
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
        // The pattern needs 11 digits starting with 1. The second digit must be 3 or 6–9 with any
        // third digit, or 45, 47, or 5 followed by anything but 4. For example, "13800000000"
        // passes and "14600000000" fails. The text is read from phoneEdit rather than from the
        // Editable that was passed in.
        if (RegexUtils.matches(activity.phoneEdit.getText().toString(), "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7\\d)|(8\\d)|(9\\d))\\d{8}$") && !TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            activity.phoneValid = true;
        } else {
            activity.phoneValid = false;
        }
    }

    
}
