/*
 * Nests a list of ClerkCashier records, all with string fields, inside a Data holder that adds an
 * int dyCount, and wraps that in an object with a msg string and an int resCode. Reading a record
 * takes two hops, getResult() then getResultList(). Either step may return null when its setter
 * was never called, since no constructor fills these fields.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ClerkCashierVO implements Serializable {

	/**
	 * Shares its simple name with ClerkCashierOrderVO.ClerkCashier but is a separate type with
	 * different fields. The enclosing class, as written in the import or qualified name, decides
	 * which one is meant.
	 */
	public class ClerkCashier implements Serializable {
		private String busAddr;

		private String busCtg;

		private String busName;

		private String custId;

		private String custMbl;

		private String custTp;

		private String engId;

		private String engSt;

		private String rnmNm;

		private String upName;

		public String getBusAddr() {
			return busAddr;
		}

		public String getBusCtg() {
			return busCtg;
		}

		public String getBusName() {
			return busName;
		}

		public String getCustId() {
			return custId;
		}

		public String getCustMbl() {
			return custMbl;
		}

		public String getCustTp() {
			return custTp;
		}

		public String getEngId() {
			return engId;
		}

		public String getEngSt() {
			return engSt;
		}

		public String getRnmNm() {
			return rnmNm;
		}

		public String getUpName() {
			return upName;
		}

		public void setBusAddr(String busAddr) {
			this.busAddr = busAddr;
		}

		public void setBusCtg(String busCtg) {
			this.busCtg = busCtg;
		}

		public void setBusName(String busName) {
			this.busName = busName;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

		public void setCustMbl(String custMbl) {
			this.custMbl = custMbl;
		}

		public void setCustTp(String custTp) {
			this.custTp = custTp;
		}

		public void setEngId(String engId) {
			this.engId = engId;
		}

		public void setEngSt(String engSt) {
			this.engSt = engSt;
		}

		public void setRnmNm(String rnmNm) {
			this.rnmNm = rnmNm;
		}

		public void setUpName(String upName) {
			this.upName = upName;
		}

	}

	/**
	 * Like ClerkCashier, this is an inner class tied to an enclosing ClerkCashierVO. dyCount is
	 * stored on its own and is not computed from the list, so it can differ from
	 * resultList.size().
	 */
	public class Data implements Serializable {
		private int dyCount;
		private ArrayList<ClerkCashier> resultList;

		public int getDyCount() {
			return dyCount;
		}

		public ArrayList<ClerkCashier> getResultList() {
			return resultList;
		}

		public void setDyCount(int dyCount) {
			this.dyCount = dyCount;
		}

		public void setResultList(ArrayList<ClerkCashier> resultList) {
			this.resultList = resultList;
		}

	}

	private String msg;

	private int resCode;

	private Data result;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	public Data getResult() {
		return result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setResult(Data result) {
		this.result = result;
	}

}
