/*
 * Holds the parsed reply of the bank-card query: a message, a result code and a list of cards.
 * BankCardInfoHandler reads only the first entry's bank name and card number.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class BankCardBean implements Serializable {
	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	/**
	 * Returns the stored list itself, or null if none was set, which is why the handler checks for
	 * null and for size.
	 */
	public ArrayList<BankCardInfoResult> getResult() {
		return result;
	}

	public void setMsg(final String msg) {
		this.msg = msg;
	}

	public void setResCode(final int resCode) {
		this.resCode = resCode;
	}

	public void setResult(final ArrayList<BankCardInfoResult> result) {
		this.result = result;
	}

	private String msg;
	private int resCode;
	private ArrayList<BankCardInfoResult> result;

	/**
	 * One card entry; custId here is an int, while CheckRecordBean.ClerkMsg keeps its custId as a
	 * String.
	 */
	public class BankCardInfoResult {
		private String bnkName;
		private String busName;
		private String cardNo;

		public String getBnkName() {
			return bnkName;
		}

		public String getBusName() {
			return busName;
		}

		public String getCardNo() {
			return cardNo;
		}

		public int getCustId() {
			return custId;
		}

		public void setBnkName(final String bnkName) {
			this.bnkName = bnkName;
		}

		public void setBusName(final String busName) {
			this.busName = busName;
		}

		public void setCardNo(final String cardNo) {
			this.cardNo = cardNo;
		}

		public void setCustId(final int custId) {
			this.custId = custId;
		}

		private int custId;
	}
}
