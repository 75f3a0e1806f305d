package com.dorrafen.superpayment.model;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): one bound card (available "0" = not usable).
 */
public class BindCard {
	private final String pactNo;
	private final String bankName;
	private final String cardTail;
	private final String available;

	public BindCard(String pactNo, String bankName, String cardTail, String available) {
		this.pactNo = pactNo;
		this.bankName = bankName;
		this.cardTail = cardTail;
		this.available = available;
	}

	public String getPactNo() {
		return pactNo;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardTail() {
		return cardTail;
	}

	public String getAvailable() {
		return available;
	}
}
