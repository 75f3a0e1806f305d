/*
 * Carries eleven String values as a plain bean, with one getter and one setter per field and no
 * other logic. Values are stored exactly as passed, so nothing here trims them, validates them or
 * checks them against each other. There is no toString override, so printing an instance shows
 * only the class name and hash from Object.toString, not the field contents.
 */
package com.leaf.bean;

public class CreditStateBean {
	private String creditpem;
	private String msgpem1005;
	private String msgpem1001;
	private String msgpem2010;
	private String bnkNo;
	private String platNo;
	private String custMbl;
	/**
	 * Kept as a raw String; no URL parsing or format check happens in this class.
	 */
	private String callBackURL;
	private String rnmNm;
	private String rnmCno;
	/**
	 * Stored like every other field here, as a plain String that its getter returns unchanged.
	 */
	private String pwd;

	public String getBnkNo() {
		return bnkNo;
	}

	public String getCallBackURL() {
		return callBackURL;
	}

	public String getCreditpem() {
		return creditpem;
	}

	public String getCustMbl() {
		return custMbl;
	}

	public String getMsgpem1001() {
		return msgpem1001;
	}

	public String getMsgpem1005() {
		return msgpem1005;
	}

	public String getMsgpem2010() {
		return msgpem2010;
	}

	public String getPlatNo() {
		return platNo;
	}

	public String getPwd() {
		return pwd;
	}

	public String getRnmCno() {
		return rnmCno;
	}

	public String getRnmNm() {
		return rnmNm;
	}

	public void setBnkNo(String bnkNo) {
		this.bnkNo = bnkNo;
	}

	public void setCallBackURL(String callBackURL) {
		this.callBackURL = callBackURL;
	}

	public void setCreditpem(String creditpem) {
		this.creditpem = creditpem;
	}

	public void setCustMbl(String custMbl) {
		this.custMbl = custMbl;
	}

	public void setMsgpem1001(String msgpem1001) {
		this.msgpem1001 = msgpem1001;
	}

	public void setMsgpem1005(String msgpem1005) {
		this.msgpem1005 = msgpem1005;
	}

	public void setMsgpem2010(String msgpem2010) {
		this.msgpem2010 = msgpem2010;
	}

	public void setPlatNo(String platNo) {
		this.platNo = platNo;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setRnmCno(String rnmCno) {
		this.rnmCno = rnmCno;
	}

	public void setRnmNm(String rnmNm) {
		this.rnmNm = rnmNm;
	}
}
