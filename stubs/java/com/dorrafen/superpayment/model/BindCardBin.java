package com.dorrafen.superpayment.model;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): the answer of a card BIN lookup.
 */
public class BindCardBin {
	private final String bankName;

	public BindCardBin(String bankName) {
		this.bankName = bankName;
	}

	public String getBankName() {
		return bankName;
	}
}
