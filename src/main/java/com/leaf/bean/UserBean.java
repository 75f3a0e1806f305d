/*
 * Stores twenty string properties behind plain getter and setter pairs, with no derived values,
 * checks or defaults. Since only accessors exist, toString and equals keep the Object behaviour:
 * logs show a class name and identity hash rather than field values, and two beans with equal
 * fields are not equal.
 */
package com.leaf.bean;

import java.io.Serializable;

/**
 * 用户信息的实体类
 *
 */
public class UserBean implements Serializable{
	/**
	 * Fixed at 1 so instances serialized before a compatible change, such as adding a field, still
	 * deserialize; change it by hand only when old data must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	private String custMbl;
	/**
	 * Held as plain text and not transient, as is every field here, so it is written out whenever
	 * the bean is serialized; the same applies to openfirePwd and token.
	 */
	private String gesPwd;
	/**
	 * Kept as text, as is quotaAmt; arithmetic needs parsing by the caller, and the value is null
	 * until its setter runs.
	 */
	private String bal;
	private String custNnm;
	private String custId;
	/*openfire号*/
	private String openfireId;
	/*openfire密码*/
	private String openfirePwd;
	private String custRnmSt;
	/*客户邮箱*/
	private String custMal;
	private String custRcd;
	private String nickname;
	private String docId;
	private String type;
	/**
	 * tranPwdSt, quotaSt, custRnmSt and acctAdtSt accept any string; this class enforces no set of
	 * allowed values, so producers and readers must agree on them.
	 */
	private String tranPwdSt;
	private String quotaSt;
	private String quotaAmt;
	private String cardDownId;
	private String cardUpId;
	private String acctAdtSt;
	private String token;
	
	public String getAcctAdtSt() {
		return acctAdtSt;
	}
	public String getBal() {
		return bal;
	}
	public String getCardDownId() {
		return cardDownId;
	}
	public String getCardUpId() {
		return cardUpId;
	}
	public String getCustId() {
		return custId;
	}
	public String getCustMal() {
		return custMal;
	}
	public String getCustMbl() {
		return custMbl;
	}
	public String getCustNnm() {
		return custNnm;
	}
	public String getCustRcd() {
		return custRcd;
	}
	public String getCustRnmSt() {
		return custRnmSt;
	}
	public String getDocId() {
		return docId;
	}
	public String getGesPwd() {
		return gesPwd;
	}
	public String getNickname() {
		return nickname;
	}
	public String getOpenfireId() {
		return openfireId;
	}
	public String getOpenfirePwd() {
		return openfirePwd;
	}
	public String getQuotaAmt() {
		return quotaAmt;
	}
	public String getQuotaSt() {
		return quotaSt;
	}
	public String getToken() {
		return token;
	}
	public String getTranPwdSt() {
		return tranPwdSt;
	}
	public String getType() {
		return type;
	}
	public void setAcctAdtSt(String acctAdtSt) {
		this.acctAdtSt = acctAdtSt;
	}
	public void setBal(String bal) {
		this.bal = bal;
	}
	public void setCardDownId(String cardDownId) {
		this.cardDownId = cardDownId;
	}
	public void setCardUpId(String cardUpId) {
		this.cardUpId = cardUpId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setCustMal(String custMal) {
		this.custMal = custMal;
	}
	public void setCustMbl(String custMbl) {
		this.custMbl = custMbl;
	}
	public void setCustNnm(String custNnm) {
		this.custNnm = custNnm;
	}
	public void setCustRcd(String custRcd) {
		this.custRcd = custRcd;
	}
	public void setCustRnmSt(String custRnmSt) {
		this.custRnmSt = custRnmSt;
	}
	public void setDocId(String docId) {
		this.docId = docId;
	}
	public void setGesPwd(String gesPwd) {
		this.gesPwd = gesPwd;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setOpenfireId(String openfireId) {
		this.openfireId = openfireId;
	}
	public void setOpenfirePwd(String openfirePwd) {
		this.openfirePwd = openfirePwd;
	}
	public void setQuotaAmt(String quotaAmt) {
		this.quotaAmt = quotaAmt;
	}
	public void setQuotaSt(String quotaSt) {
		this.quotaSt = quotaSt;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setTranPwdSt(String tranPwdSt) {
		this.tranPwdSt = tranPwdSt;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
