/*
 * Holds an order-list reply with msg, resCode, a list of ClerkOrderList rows and totalCount, all
 * at the top level. Each row mixes String identifiers and times, int counters and double values.
 * Every field has a plain getter and setter with no checks, and unset fields keep Java defaults:
 * null for strings, 0 for numbers.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class ClerkOfMerchantOrderBean implements Serializable {

	private String msg;
	private int resCode;
	/**
	 * Setters store the caller's list without copying, and the getter returns that same instance.
	 */
	private ArrayList<ClerkOrderList> resultList;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	public ArrayList<ClerkOrderList> getResultList() {
		return resultList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setMsg(final String msg) {
		this.msg = msg;
	}

	public void setResCode(final int resCode) {
		this.resCode = resCode;
	}

	public void setResultList(final ArrayList<ClerkOrderList> resultList) {
		this.resultList = resultList;
	}

	public void setTotalCount(final int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Independent of resultList.size(); nothing in this class ties the two together.
	 */
	private int totalCount;

	/**
	 * Non-static inner class, so creating one needs an enclosing bean instance.
	 */
	public class ClerkOrderList implements Serializable {

		private String crtTm;
		private String custMbl;
		private String dyNm;
		private String fpdId;
		private String fpdNum;
		/**
		 * goodCount, plnStg, plnTg and proSt hold whole numbers only.
		 */
		private int goodCount;
		private String goodsModel;
		private String goodsNm;
		private int plnStg;
		private int plnTg;
		private int proSt;
		private String rnmNm;
		/**
		 * tprof, tradAmt and zprof are doubles, so a decimal value such as 0.1 is stored with
		 * binary rounding.
		 */
		private double tprof;
		private double tradAmt;
		private double zprof;

		public String getCrtTm() {
			return crtTm;
		}

		public String getCustMbl() {
			return custMbl;
		}

		public String getDyNm() {
			return dyNm;
		}

		public String getFpdId() {
			return fpdId;
		}

		public String getFpdNum() {
			return fpdNum;
		}

		public int getGoodCount() {
			return goodCount;
		}

		public String getGoodsModel() {
			return goodsModel;
		}

		public String getGoodsNm() {
			return goodsNm;
		}

		public int getPlnStg() {
			return plnStg;
		}

		public int getPlnTg() {
			return plnTg;
		}

		public int getProSt() {
			return proSt;
		}

		public String getRnmNm() {
			return rnmNm;
		}

		public double getTprof() {
			return tprof;
		}

		public double getTradAmt() {
			return tradAmt;
		}

		public double getZprof() {
			return zprof;
		}

		public void setCrtTm(final String crtTm) {
			this.crtTm = crtTm;
		}

		public void setCustMbl(final String custMbl) {
			this.custMbl = custMbl;
		}

		public void setDyNm(final String dyNm) {
			this.dyNm = dyNm;
		}

		public void setFpdId(final String fpdId) {
			this.fpdId = fpdId;
		}

		public void setFpdNum(final String fpdNum) {
			this.fpdNum = fpdNum;
		}

		public void setGoodCount(final int goodCount) {
			this.goodCount = goodCount;
		}

		public void setGoodsModel(final String goodsModel) {
			this.goodsModel = goodsModel;
		}

		public void setGoodsNm(final String goodsNm) {
			this.goodsNm = goodsNm;
		}

		public void setPlnStg(final int plnStg) {
			this.plnStg = plnStg;
		}

		public void setPlnTg(final int plnTg) {
			this.plnTg = plnTg;
		}

		public void setProSt(final int proSt) {
			this.proSt = proSt;
		}

		public void setRnmNm(final String rnmNm) {
			this.rnmNm = rnmNm;
		}

		public void setTprof(final double tprof) {
			this.tprof = tprof;
		}

		public void setTradAmt(final double tradAmt) {
			this.tradAmt = tradAmt;
		}

		public void setZprof(final double zprof) {
			this.zprof = zprof;
		}
	}
}
