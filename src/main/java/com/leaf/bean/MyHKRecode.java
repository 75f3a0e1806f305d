/*
 * Holds one transaction record as seven Strings, with a totalCount value carried alongside the
 * per-record fields, plus accessors and a toString.
 */
package com.leaf.bean;

public class MyHKRecode {
	/**
	 * 交易的总金额
	 */
	private String allMoney;
	/**
	 * 交易交易时间
	 */
	private String crtTm;
	/**
	 * 交易的状态
	 */
	private String plnSt;
	/**
	 * 交易成功时间
	 */
	private String plnPin;
	/**
	 * 交易的标题
	 */
	private String lInDes;
	/**
	 * 交易的总本金
	 */
	private String pinAmt;

	/**
	 * 总页部
	 */
	private String totalCount;
	/**
	 * Every field is a String, so callers must parse amounts such as allMoney and pinAmt before
	 * doing arithmetic.
	 */
	public String getAllMoney() {
		return allMoney;
	}

	public String getCrtTm() {
		return crtTm;
	}

	public String getPinAmt() {
		return pinAmt;
	}

	public String getPlnPin() {
		return plnPin;
	}

	public String getPlnSt() {
		return plnSt;
	}

	public String getTotalCount() {
		return totalCount;
	}

	/**
	 * The accessor names keep the field's leading lowercase l, giving getlInDes and setlInDes.
	 */
	public String getlInDes() {
		return lInDes;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public void setCrtTm(String crtTm) {
		this.crtTm = crtTm;
	}

	public void setPinAmt(String pinAmt) {
		this.pinAmt = pinAmt;
	}

	public void setPlnPin(String plnPin) {
		this.plnPin = plnPin;
	}

	public void setPlnSt(String plnSt) {
		this.plnSt = plnSt;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public void setlInDes(String lInDes) {
		this.lInDes = lInDes;
	}

	/**
	 * Lists allMoney, crtTm, plnSt, plnPin, lInDes and pinAmt in declaration order; totalCount is
	 * not printed.
	 */
	@Override
	public String toString() {
		return "MyHKRecode [allMoney=" + allMoney + ", crtTm=" + crtTm
				+ ", plnSt=" + plnSt + ", plnPin=" + plnPin + ", lInDes="
				+ lInDes + ", pinAmt=" + pinAmt + "]";
	}
}
