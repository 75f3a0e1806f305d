/*
 * Models the agent's per-merchant trade summary: message, result code, total count and a list of
 * TradeAgent rows. Each row holds the merchant's name, address and source customer id, plus its
 * profit, trade-amount and count totals. Values are only read through getters.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代理商交易明细：按商户汇总
 */
public class TradeAgentVO implements Serializable {

	private String msg;
	private int resCode;
	private int totalCount;
	private ArrayList<TradeAgent> resultList;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public ArrayList<TradeAgent> getResultList() {
		return resultList;
	}

	/** 一个商户的交易汇总，金额单位为分 */
	public class TradeAgent implements Serializable {
		private String busName;
		private String busAddr;
		private String srcCustId;
		private double zprof;
		private double tprof;
		/**
		 * In fen, like zprof and tprof: 50000.0 means 500 yuan.
		 */
		private double tradAmt;
		/**
		 * A count stored as a double; cast it or format it before showing it as a whole number.
		 */
		private double tcount;

		public String getBusName() {
			return busName;
		}

		public String getBusAddr() {
			return busAddr;
		}

		public String getSrcCustId() {
			return srcCustId;
		}

		public double getZprof() {
			return zprof;
		}

		public double getTprof() {
			return tprof;
		}

		public double getTradAmt() {
			return tradAmt;
		}

		public double getTcount() {
			return tcount;
		}
	}
}
