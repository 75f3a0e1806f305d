package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorrafen.bindcardinput.BankCardInputFragment;
import com.dorrafen.bindcardinput.CardInputCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the add-card page, which holds the card-number input;
 * the back key returns to the page that opened it.
 */
public class AddCardRoute extends BaseFragment implements CardInputCallback {

	public static Fragment newInstance(Class<?> from) {
		return new AddCardRoute();
	}

	int titleRes() {
		return R.string.sp_addcard_title;
	}

	@Override
	public void initViews() {
		setContentLayout(R.layout.sp_addcard_route);
		((TitleBar) findView(R.id.sp_addcard_route_titlebar)).setTitleText(titleRes());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction()
					.replace(R.id.sp_addcard_route_container_fl, BankCardInputFragment.newInstance()).commit();
		}
	}

	@Override
	public void onCardNotSupported() {
		ToastUtils.show(getActivity(), getResString(R.string.sp_toast_cardnotsupported));
	}
}
