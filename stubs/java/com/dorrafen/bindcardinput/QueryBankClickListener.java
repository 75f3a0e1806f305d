package com.dorrafen.bindcardinput;

import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): "supported banks"; the stand-in serves no bank list
 * and says so.
 */
class QueryBankClickListener implements View.OnClickListener {
	final BankCardInputFragment fragment;

	QueryBankClickListener(BankCardInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ToastUtils.show(fragment.getActivity(), fragment.getResString(R.string.sp_toast_nobanklist));
	}
}
