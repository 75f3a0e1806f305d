package com.dorrafen.bindcardinput;

import android.view.View;

import com.dorrafen.api.ApiCallback;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCardBin;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the BIN lookup's answer for the card-number input;
 * a card the lookup does not accept is shown as not supported.
 */
class BankQueryCallback implements ApiCallback<BindCardBin> {
	final BankCardInputFragment fragment;

	BankQueryCallback(BankCardInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BindCardBin data) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.cardBin = data;
		fragment.valid = true;
		fragment.cardNameTv.setText(data.getBankName());
		fragment.cardNameTv.setTextColor(fragment.getResColor(R.color.sp_textColor));
		fragment.iconIv.setVisibility(View.INVISIBLE);
		if (fragment.getListener() != null) {
			fragment.getListener().onCardChecked(true);
		}
	}

	@Override
	public void onFailure(String message) {
		fragment.valid = false;
		fragment.showUnsupportedCard();
		if (fragment.getListener() != null) {
			fragment.getListener().onCardChecked(false);
		}
	}
}
