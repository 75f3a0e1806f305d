/*
 * Bundles a msg string, an int resCode and a list of ClerkCashier records, each a flat set of
 * string and int fields with plain getters and setters. No method checks or transforms its input:
 * each setter stores the value as given and each getter hands it back unchanged, so the class only
 * carries state between whatever fills it and whatever reads it. Neither class declares a
 * serialVersionUID, so Java derives one from the class shape, and adding, removing or retyping a
 * field changes it.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ClerkCashierOrderVO implements Serializable {

	/**
	 * Non-static inner class: each instance holds a hidden reference to an enclosing
	 * ClerkCashierOrderVO. It can only be created through an outer instance (outer.new
	 * ClerkCashier()), and serializing it also writes that outer object.
	 */
	public class ClerkCashier implements Serializable {
		private String crtTm;
		private String custMbl;
		private String dyNm;
		private String flowNo;
		/**
		 * The int fields start at 0, not null, so a record whose value was never set cannot be
		 * told apart from one explicitly set to 0.
		 */
		private int fpdId;
		private String fpdNum;
		private int goodCount;
		private String goodsModel;
		private String goodsNm;
		private int plnStg;
		private int plnTg;
		private int proSt;
		private String rnmNm;
		private String theCrtTm;
		private int tprof;
		private int tradAmt;
		private int zprof;

		public String getCrtTm() {
			return crtTm;
		}

		public String getCustMbl() {
			return custMbl;
		}

		public String getDyNm() {
			return dyNm;
		}

		public String getFlowNo() {
			return flowNo;
		}

		public int getFpdId() {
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

		public String getTheCrtTm() {
			return theCrtTm;
		}

		public int getTprof() {
			return tprof;
		}

		public int getTradAmt() {
			return tradAmt;
		}

		public int getZprof() {
			return zprof;
		}

		public void setCrtTm(String crtTm) {
			this.crtTm = crtTm;
		}

		public void setCustMbl(String custMbl) {
			this.custMbl = custMbl;
		}

		public void setDyNm(String dyNm) {
			this.dyNm = dyNm;
		}

		public void setFlowNo(String flowNo) {
			this.flowNo = flowNo;
		}

		public void setFpdId(int fpdId) {
			this.fpdId = fpdId;
		}

		public void setFpdNum(String fpdNum) {
			this.fpdNum = fpdNum;
		}

		public void setGoodCount(int goodCount) {
			this.goodCount = goodCount;
		}

		public void setGoodsModel(String goodsModel) {
			this.goodsModel = goodsModel;
		}

		public void setGoodsNm(String goodsNm) {
			this.goodsNm = goodsNm;
		}

		public void setPlnStg(int plnStg) {
			this.plnStg = plnStg;
		}

		public void setPlnTg(int plnTg) {
			this.plnTg = plnTg;
		}

		public void setProSt(int proSt) {
			this.proSt = proSt;
		}

		public void setRnmNm(String rnmNm) {
			this.rnmNm = rnmNm;
		}

		public void setTheCrtTm(String theCrtTm) {
			this.theCrtTm = theCrtTm;
		}

		public void setTprof(int tprof) {
			this.tprof = tprof;
		}

		public void setTradAmt(int tradAmt) {
			this.tradAmt = tradAmt;
		}

		public void setZprof(int zprof) {
			this.zprof = zprof;
		}

	}

	private String msg;

	private int resCode;

	/**
	 * Stays null until setResultList is called, so readers must handle null as well as an empty
	 * list.
	 */
	private ArrayList<ClerkCashier> resultList;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * object.
	 */
	public ArrayList<ClerkCashier> getResultList() {
		return resultList;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setResultList(ArrayList<ClerkCashier> resultList) {
		this.resultList = resultList;
	}

}
