package com.dorrafen.superpayment.ui.activities.bindcard;

import android.content.Context;

import com.dorrafen.api.ApiCallback;
import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.utils.ToastUtils;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the answer to unbinding a card; on success the card
 * leaves the stored list and the list is shown again.
 */
class UnbindCardCallback implements ApiCallback<String> {
	final BindCardManagerFragment fragment;
	final Context context;
	final String pactNo;

	UnbindCardCallback(BindCardManagerFragment fragment, Context context, String pactNo) {
		this.fragment = fragment;
		this.context = context;
		this.pactNo = pactNo;
	}

	@Override
	public void onSuccess(String data) {
		QueryBindCard bindCard = (QueryBindCard) AppDataStore.getInstance().get("bindCard");
		if (bindCard != null) {
			for (BindCard card : bindCard.getCards()) {
				if (card.getPactNo().equals(pactNo)) {
					bindCard.getCards().remove(card);
					break;
				}
			}
		}
		ToastUtils.show(context, context.getString(R.string.sp_toast_unbind_ok));
		fragment.cardListFragment.refresh();
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(context, message);
	}
}
