package com.dorrafen.nopassword;

import android.app.Activity;

import com.dorrafen.api.ApiCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the answer to a micro-pay change. On success the user's
 * status and limit take the new values; either way the setting shows the stored state again.
 */
class MicroPayResultCallback implements ApiCallback<String> {
	final NoPasswordSettingFragment fragment;
	final Activity activity;
	final UserInfo userInfo;
	final String status;
	final String maxAmount;

	MicroPayResultCallback(NoPasswordSettingFragment fragment, Activity activity, UserInfo userInfo, String status,
			String maxAmount) {
		this.fragment = fragment;
		this.activity = activity;
		this.userInfo = userInfo;
		this.status = status;
		this.maxAmount = maxAmount;
	}

	@Override
	public void onSuccess(String data) {
		userInfo.setMicroPayStatus(status);
		userInfo.setMicroMaxAmount(maxAmount);
		ToastUtils.show(activity, activity.getString(R.string.sp_toast_setting_ok));
		if (fragment.getActivity() != null) {
			fragment.refreshView();
		}
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		if (fragment.getActivity() != null) {
			fragment.refreshView();
		}
	}
}
