package com.dorrafen.superpayment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the user's bound cards and the default one.
 */
public class QueryBindCard {
	private final String defaultPactNo;
	private final List<BindCard> cards = new ArrayList<BindCard>();

	public QueryBindCard(String defaultPactNo) {
		this.defaultPactNo = defaultPactNo;
	}

	public String getDefaultPactNo() {
		return defaultPactNo;
	}

	public List<BindCard> getCards() {
		return cards;
	}
}
