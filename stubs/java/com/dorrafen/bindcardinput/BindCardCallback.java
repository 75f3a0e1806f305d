package com.dorrafen.bindcardinput;

import com.dorrafen.superpayment.model.BindCard;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): a card picked in the bound-card list.
 */
public interface BindCardCallback {

	void onCardSelected(BindCard card);
}
