/*
 * Holds one installment option: string ids and names, double amounts, a string lilv and a double
 * yrtVal, with a toString for logging.
 */
package com.leaf.bean;

public class FenQiBean {
	private String ltmId;
	private String perId;
	private String busName;
	/**
	 * ltmAmt and ltmInt are doubles, so sums of them can carry binary rounding error; for example,
	 * 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double ltmAmt;
	private double ltmInt;
	private String ltmNum;
	private String lilv;
	/**
	 * 月率
	 */
	private double yrtVal;

	public String getBusName() {
		return busName;
	}

	public String getLilv() {
		return lilv;
	}

	public double getLtmAmt() {
		return ltmAmt;
	}

	public String getLtmId() {
		return ltmId;
	}

	public double getLtmInt() {
		return ltmInt;
	}

	public String getLtmNum() {
		return ltmNum;
	}

	public String getPerId() {
		return perId;
	}

	public double getYrtVal() {
		return yrtVal;
	}

	public void setBusName(String busName) {
		this.busName = busName;
	}

	public void setLilv(String lilv) {
		this.lilv = lilv;
	}

	public void setLtmAmt(double ltmAmt) {
		this.ltmAmt = ltmAmt;
	}

	public void setLtmId(String ltmId) {
		this.ltmId = ltmId;
	}

	public void setLtmInt(double ltmInt) {
		this.ltmInt = ltmInt;
	}

	public void setLtmNum(String ltmNum) {
		this.ltmNum = ltmNum;
	}

	public void setPerId(String perId) {
		this.perId = perId;
	}

	public void setYrtVal(double yrtVal) {
		this.yrtVal = yrtVal;
	}

	/**
	 * Prints only ltmId, perId, busName, ltmAmt, ltmInt and ltmNum, leaving out lilv and yrtVal.
	 * Doubles print in Java's default form, for example 1000.0.
	 */
	@Override
	public String toString() {
		return "ltmId="+ltmId+"   perId="+perId+"  busName"+busName+"  ltmAmt="+ltmAmt+"  ltmInt="+ltmInt+"  ltmNum="+ltmNum;
	}
}
