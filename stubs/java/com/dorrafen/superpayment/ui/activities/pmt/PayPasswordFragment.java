package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PasswordTimeUtils;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the pay-password page. It takes the six-digit password
 * (the service checks it when it is sent), keeps it as PAY_PASSWORD with the time, and returns to the page that
 * asked for it (onFragmentResult with RESULT_OK).
 */
public class PayPasswordFragment extends BaseFragment {
	private EditText passwordEt;

	public static PayPasswordFragment newInstance(String amount, boolean verify) {
		return new PayPasswordFragment();
	}

	@Override
	public void initViews() {
		setContentLayout(R.layout.sp_paypassword_fragment);
		((TitleBar) findView(R.id.sp_paypassword_fragment_titlebar)).setTitleText(R.string.sp_paypassword_title);
		passwordEt = (EditText) findView(R.id.sp_paypassword_fragment_pwd_et);
		findView(R.id.sp_paypassword_fragment_confirm_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
	}

	void confirm() {
		String password = passwordEt.getText().toString();
		if (password.length() != 6) {
			ToastUtils.show(getActivity(), getResString(R.string.sp_toast_pwd_sixdigits));
			return;
		}
		AppDataStore.getInstance().put("PAY_PASSWORD", password);
		PasswordTimeUtils.saveVerifyTime(System.currentTimeMillis());
		Fragment target = getTargetFragment();
		if (target instanceof BaseFragment) {
			((BaseFragment) target).onFragmentResult(Activity.RESULT_OK, getTargetRequestCode(), null);
		}
		goBack();
	}
}
