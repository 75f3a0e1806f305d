/*
 * Carries one transaction's summary fields as Strings, plus the list of its installment detail
 * records, and bases identity on fpdId alone. hashCode and both equals methods read only fpdId. So
 * two beans with the same fpdId but different titles or amounts count as one element in a HashSet,
 * or as one key in a HashMap.
 */
package com.leaf.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountBean implements Serializable{
	private static final long serialVersionUID = 1L;
	// 交易状态 最新一期的交易状态 词汇
	private String fpdSt;
	/**
	 * 交易ID
	 */
	private String fpdId;
	/**
	 * 交易标题
	 */
	private String fpdTtl;
	/**
	 * 交易金额
	 */
	private String fpdAmt;
	/**
	 * 交易当前的总期数
	 */
	private String syAmt;
	/**
	 * 最新的逾期天数
	 */
	private String overDate;
	/**
	 * 变更后的交易状态
	 */
	private String fpdStName;
	/**
	 * 批号
	 */
	private String docId;
	/**
	 * 正常还款金额
	 */
	private String repfpdAmt;
	/**
	 * 正常还款对应的利息
	 */
	private String repCpsAmt;
	/**
	 * 下期计划还款本金
	 */
	private String plnPcp;
	/**
	 * 成交时间
	 */
	private String crtTm;
	/**
	 * Installment detail records for this transaction. The setter and getter store and return the
	 * same ArrayList instance, so callers share it.
	 */
	private ArrayList<AccountInDetailsBean> lis;
	
	public String getCrtTm() {
		return crtTm;
	}

	public void setCrtTm(String crtTm) {
		this.crtTm = crtTm;
	}

	public String getFpdSt() {
		return fpdSt;
	}

	public void setFpdSt(String fpdSt) {
		this.fpdSt = fpdSt;
	}

	public String getFpdId() {
		return fpdId;
	}

	public void setFpdId(String fpdId) {
		this.fpdId = fpdId;
	}

	public String getFpdTtl() {
		return fpdTtl;
	}

	public void setFpdTtl(String fpdTtl) {
		this.fpdTtl = fpdTtl;
	}

	public String getFpdAmt() {
		return fpdAmt;
	}

	public void setFpdAmt(String fpdAmt) {
		this.fpdAmt = fpdAmt;
	}

	public String getSyAmt() {
		return syAmt;
	}

	public void setSyAmt(String syAmt) {
		this.syAmt = syAmt;
	}

	public String getOverDate() {
		return overDate;
	}

	public void setOverDate(String overDate) {
		this.overDate = overDate;
	}

	public String getFpdStName() {
		return fpdStName;
	}

	public void setFpdStName(String fpdStName) {
		this.fpdStName = fpdStName;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getRepfpdAmt() {
		return repfpdAmt;
	}

	public void setRepfpdAmt(String repfpdAmt) {
		this.repfpdAmt = repfpdAmt;
	}

	public String getRepCpsAmt() {
		return repCpsAmt;
	}

	public void setRepCpsAmt(String repCpsAmt) {
		this.repCpsAmt = repCpsAmt;
	}

	public String getPlnPcp() {
		return plnPcp;
	}

	public void setPlnPcp(String plnPcp) {
		this.plnPcp = plnPcp;
	}

	public ArrayList<AccountInDetailsBean> getLis() {
		return lis;
	}

	public void setLis(ArrayList<AccountInDetailsBean> lis) {
		this.lis = lis;
	}
	
	/**
	 * Hashes only fpdId, which matches equals. fpdId must be set before the bean is hashed,
	 * because its hashCode is called on it directly.
	 */
	@Override
	public int hashCode() {
		return  fpdId.hashCode();
	}
	
	/**
	 * Overload that equals(Object) calls. A null argument gives false; otherwise the result is
	 * this.fpdId.equals(o.getFpdId()), so fpdId "12" on both sides gives true.
	 */
	public boolean equals(AccountBean o) {
		if(o==null){
			return false;
		}
		if(this.fpdId.equals(o.getFpdId())){
			return true;
		}
		return false;
	}

	/**
	 * instanceof is false for null and for other types, so the cast only runs on an AccountBean.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof AccountBean && equals((AccountBean) o);
	}

}
