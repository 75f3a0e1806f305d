/*
 * Wraps an OfficeSaleCheckData result with a msg string and an int resCode; that result carries a
 * list of OfficeSaleCheck records plus a set of summary counts. Every value below resCode is a
 * String, the counts included, so any arithmetic or numeric comparison needs parsing first, and
 * parsing fails on null or non-numeric text. Both nested types are non-static inner classes, so
 * each needs an enclosing instance and is serialized with it.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class OfficeSaleCheckVO implements Serializable {

	/**
	 * All eight fields are Strings, crtTm and lmfTm included, so they keep whatever text form they
	 * are set with. Any ordering by them is lexical, not numeric.
	 */
	public class OfficeSaleCheck implements Serializable {
		private String crtTm;
		private String custId;
		private String custMbl;
		private String engId;
		private String engMsg;
		private String engSt;
		private String lmfTm;
		private String rnmNm;

		public String getCrtTm() {
			return crtTm;
		}

		public String getCustId() {
			return custId;
		}

		public String getCustMbl() {
			return custMbl;
		}

		public String getEngId() {
			return engId;
		}

		public String getEngMsg() {
			return engMsg;
		}

		public String getEngSt() {
			return engSt;
		}

		public String getLmfTm() {
			return lmfTm;
		}

		public String getRnmNm() {
			return rnmNm;
		}

		public void setCrtTm(String crtTm) {
			this.crtTm = crtTm;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

		public void setCustMbl(String custMbl) {
			this.custMbl = custMbl;
		}

		public void setEngId(String engId) {
			this.engId = engId;
		}

		public void setEngMsg(String engMsg) {
			this.engMsg = engMsg;
		}

		public void setEngSt(String engSt) {
			this.engSt = engSt;
		}

		public void setLmfTm(String lmfTm) {
			this.lmfTm = lmfTm;
		}

		public void setRnmNm(String rnmNm) {
			this.rnmNm = rnmNm;
		}

	}

	/**
	 * The summary counts are stored separately from resultList, and nothing here derives one from
	 * the other. So totalcount need not equal resultList.size(); for example, resultList may hold
	 * 3 entries while totalcount is "57".
	 */
	public class OfficeSaleCheckData implements Serializable {
		private String appvIng;
		private String btg;
		private String countAgencyDsh;
		private String countDsh;
		private String countTg;
		private String countbTg;
		private String platBtg;
		private String platIng;
		private ArrayList<OfficeSaleCheck> resultList;
		private String tg;
		private String totalcount;

		public String getAppvIng() {
			return appvIng;
		}

		public String getBtg() {
			return btg;
		}

		public String getCountAgencyDsh() {
			return countAgencyDsh;
		}

		public String getCountDsh() {
			return countDsh;
		}

		public String getCountTg() {
			return countTg;
		}

		public String getCountbTg() {
			return countbTg;
		}

		public String getPlatBtg() {
			return platBtg;
		}

		public String getPlatIng() {
			return platIng;
		}

		public ArrayList<OfficeSaleCheck> getResultList() {
			return resultList;
		}

		public String getTg() {
			return tg;
		}

		public String getTotalcount() {
			return totalcount;
		}

		public void setAppvIng(String appvIng) {
			this.appvIng = appvIng;
		}

		public void setBtg(String btg) {
			this.btg = btg;
		}

		public void setCountAgencyDsh(String countAgencyDsh) {
			this.countAgencyDsh = countAgencyDsh;
		}

		public void setCountDsh(String countDsh) {
			this.countDsh = countDsh;
		}

		public void setCountTg(String countTg) {
			this.countTg = countTg;
		}

		public void setCountbTg(String countbTg) {
			this.countbTg = countbTg;
		}

		public void setPlatBtg(String platBtg) {
			this.platBtg = platBtg;
		}

		public void setPlatIng(String platIng) {
			this.platIng = platIng;
		}

		public void setResultList(ArrayList<OfficeSaleCheck> resultList) {
			this.resultList = resultList;
		}

		public void setTg(String tg) {
			this.tg = tg;
		}

		public void setTotalcount(String totalcount) {
			this.totalcount = totalcount;
		}

	}

	private String msg;

	private int resCode;

	/**
	 * Null until setResult is called, so getResult().getResultList() throws NullPointerException
	 * on an object whose result was never set.
	 */
	private OfficeSaleCheckData result;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	public OfficeSaleCheckData getResult() {
		return result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setResult(OfficeSaleCheckData result) {
		this.result = result;
	}

}
