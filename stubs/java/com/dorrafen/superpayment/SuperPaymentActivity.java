package com.dorrafen.superpayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorrafen.activity.BaseActivity;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the SDK's own activity.
 * Asked to pay, it answers unpaid at once (paid only when a test set it); asked for a page, it shows that fragment
 * as the first screen of its stack.
 */
public class SuperPaymentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String page = getIntent().getStringExtra("page");
		if (page == null) {
			// 支付: 替身不做真实扣款, 按未支付返回
			Intent data = new Intent();
			data.putExtra("resultCode", SuperPaymentPlugin.answerPaid ? SuperPaymentPlugin.RESULT_PAID : SuperPaymentPlugin.RESULT_UNPAID);
			data.putExtra("resultMessage", getString(SuperPaymentPlugin.answerPaid ? R.string.sp_pay_paid : R.string.sp_pay_unpaid));
			setResult(RESULT_OK, data);
			finish();
			return;
		}
		if (savedInstanceState == null) {
			Bundle args = new Bundle();
			args.putBoolean("useAsRoot", true);
			showFragment(Fragment.instantiate(this, page, args));
		}
	}
}
