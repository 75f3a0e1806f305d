/*
 * Handles a card picked in the card list. It passes the card's pact number to the fragment's
 * unbindCard only when cached bind-card data exists, the card is not the cached default, and its
 * availability is not "0".
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.bindcardinput.BindCardCallback;
import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

class DefaultCardSelector implements BindCardCallback {
	final BindCardManagerFragment fragment;

	DefaultCardSelector(BindCardManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCardSelected(BindCard card) {
		String pactNo = card.getPactNo();
		QueryBindCard bindCard = (QueryBindCard) AppDataStore.getInstance().get("bindCard");
		if (bindCard != null && !pactNo.equals(bindCard.getDefaultPactNo()) && !card.getAvailable().equals("0")) { // 如果默认卡和当前选中卡号不同且该卡可用
			fragment.unbindCard(pactNo);
		}
	}
}
