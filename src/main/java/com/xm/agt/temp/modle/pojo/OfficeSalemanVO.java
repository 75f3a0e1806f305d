/*
 * Models the office and salesman response: the server message and result code, plus a Result
 * holding the merchant and salesman counts and the list of people. Both nested types are inner,
 * Serializable classes with getters only, so callers read them after the response is parsed. The
 * counts are strings, as are the people's state and time fields.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 办事处、业务员个人信息
 */
public class OfficeSalemanVO implements Serializable {

	private String msg;
	private int resCode;
	private Result result;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	public Result getResult() {
		return result;
	}

	/**
	 * Inner class, so each instance belongs to an enclosing OfficeSalemanVO.
	 */
	public class Result implements Serializable {
		/** 商户数、业务员数 */
		private String busCount;
		/**
		 * A string, like busCount; parse it before doing any arithmetic on it.
		 */
		private String saleCount;
		private ArrayList<OfficeSaleman> resultList;

		public String getBusCount() {
			return busCount;
		}

		public String getSaleCount() {
			return saleCount;
		}

		public ArrayList<OfficeSaleman> getResultList() {
			return resultList;
		}
	}

	/** engSt：4/5 退出审核中，-3/-6 退出被拒，3/6 已通过 */
	public class OfficeSaleman implements Serializable {
		private String rnmNm;
		private String custMbl;
		private String busName;
		private String crtTm;
		private String lmfTm;
		/**
		 * Held as a string, so compare it with "4", "-3" and so on, not with integers.
		 */
		private String engSt;
		private String engId;

		public String getRnmNm() {
			return rnmNm;
		}

		public String getCustMbl() {
			return custMbl;
		}

		public String getBusName() {
			return busName;
		}

		public String getCrtTm() {
			return crtTm;
		}

		public String getLmfTm() {
			return lmfTm;
		}

		public String getEngSt() {
			return engSt;
		}

		public String getEngId() {
			return engId;
		}
	}
}
