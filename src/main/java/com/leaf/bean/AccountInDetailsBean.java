/*
 * Holds one installment detail row with every value kept as a String; it is the element type of
 * the list inside AccountBean. It is Serializable with a fixed serialVersionUID. Streams written
 * before fields were added or removed therefore still deserialize, and fields absent from a stream
 * are left null.
 */
package com.leaf.bean;

import java.io.Serializable;

public class AccountInDetailsBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String plnId;
	private String plnStg;
	private String plnLtm;
	private String cpsSt;
	private String yqts;
	private String plnDes;
	private String plnPcp;
	/**
	 * PlnPrp, PlnSfe and PlnInt start with a capital letter, but their accessors are getPlnPrp,
	 * setPlnPrp and so on. The property name seen through the accessors therefore starts in
	 * lowercase.
	 */
	private String PlnPrp;
	private String plnRelTm;
	private String PlnSfe;
	private String PlnInt;
	private String plnAmt;
	private String plnSt;
	private String plnPin;
	//是否是赔付逾期
	private String isCps;
	private String realPayAmt;
	public String getCpsSt() {
		return cpsSt;
	}
	/**
	 * isCps holds text, not a boolean, so callers must compare it as a String.
	 */
	public String getIsCps() {
		return isCps;
	}
	public String getPlnAmt() {
		return plnAmt;
	}
	public String getPlnDes() {
		return plnDes;
	}
	public String getPlnId() {
		return plnId;
	}
	public String getPlnInt() {
		return PlnInt;
	}
	public String getPlnLtm() {
		return plnLtm;
	}
	public String getPlnPcp() {
		return plnPcp;
	}
	public String getPlnPin() {
		return plnPin;
	}
	public String getPlnPrp() {
		return PlnPrp;
	}
	public String getPlnRelTm() {
		return plnRelTm;
	}
	public String getPlnSfe() {
		return PlnSfe;
	}
	public String getPlnSt() {
		return plnSt;
	}
	public String getPlnStg() {
		return plnStg;
	}
	public String getRealPayAmt() {
		return realPayAmt;
	}
	
	public String getYqts() {
		return yqts;
	}
	public void setCpsSt(String cpsSt) {
		this.cpsSt = cpsSt;
	}
	public void setIsCps(String isCps) {
		this.isCps = isCps;
	}
	public void setPlnAmt(String plnAmt) {
		this.plnAmt = plnAmt;
	}
	public void setPlnDes(String plnDes) {
		this.plnDes = plnDes;
	}
	public void setPlnId(String plnId) {
		this.plnId = plnId;
	}
	public void setPlnInt(String plnInt) {
		// No this. prefix is needed here because the field PlnInt and the parameter plnInt differ
		// in case; the same holds for setPlnPrp and setPlnSfe.
		PlnInt = plnInt;
	}
	public void setPlnLtm(String plnLtm) {
		this.plnLtm = plnLtm;
	}
	public void setPlnPcp(String plnPcp) {
		this.plnPcp = plnPcp;
	}
	public void setPlnPin(String plnPin) {
		this.plnPin = plnPin;
	}
	public void setPlnPrp(String plnPrp) {
		PlnPrp = plnPrp;
	}
	public void setPlnRelTm(String plnRelTm) {
		this.plnRelTm = plnRelTm;
	}
	public void setPlnSfe(String plnSfe) {
		PlnSfe = plnSfe;
	}
	public void setPlnSt(String plnSt) {
		this.plnSt = plnSt;
	}
	public void setPlnStg(String plnStg) {
		this.plnStg = plnStg;
	}
	public void setRealPayAmt(String realPayAmt) {
		this.realPayAmt = realPayAmt;
	}
	public void setYqts(String yqts) {
		this.yqts = yqts;
	}

}
