/*
 * Holds a list reply: resCode at the top and a nested Result with the records and a total count.
 * Every ClerkMsg field is a String, custId included. No setter checks its value, and fields keep
 * Java defaults (null or 0) until set.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckRecordBean implements Serializable {

	private int resCode;
	/**
	 * Unlike ClerkOfMerchantOrderBean, the list and the count sit one level down, inside this
	 * object.
	 */
	private Result result;

	public int getResCode() {
		return resCode;
	}

	public Result getResult() {
		return result;
	}

	public void setResCode(final int resCode) {
		this.resCode = resCode;
	}

	public void setResult(final Result result) {
		this.result = result;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing CheckRecordBean.
	 */
	public class ClerkMsg implements Serializable {

		private String crtTm;
		private String custId;
		private String custMbl;
		private String engId;
		private String engSt;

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

		public String getEngSt() {
			return engSt;
		}

		public String getRnmNm() {
			return rnmNm;
		}

		public void setCrtTm(final String crtTm) {
			this.crtTm = crtTm;
		}

		public void setCustId(final String custId) {
			this.custId = custId;
		}

		public void setCustMbl(final String custMbl) {
			this.custMbl = custMbl;
		}

		public void setEngId(final String engId) {
			this.engId = engId;
		}

		public void setEngSt(final String engSt) {
			this.engSt = engSt;
		}

		public void setRnmNm(final String rnmNm) {
			this.rnmNm = rnmNm;
		}

		private String rnmNm;
	}

	public class Result implements Serializable {

		private ArrayList<ClerkMsg> resultList;
		/**
		 * Stored apart from resultList; nothing here keeps it equal to the list size.
		 */
		private int totalCount;

		/**
		 * Returns the stored list, not a copy, so changes made by callers show in the bean.
		 */
		public ArrayList<ClerkMsg> getResultList() {
			return resultList;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public void setResultList(final ArrayList<ClerkMsg> resultList) {
			this.resultList = resultList;
		}

		public void setTotalCount(final int totalCount) {
			this.totalCount = totalCount;
		}
	}
}
