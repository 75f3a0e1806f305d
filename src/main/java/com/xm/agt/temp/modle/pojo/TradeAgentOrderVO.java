/*
 * Models one merchant's order list as seen by an agent: message, result code, a total count and
 * one page of TradeAgentOrder rows. Each row carries the order ids, the buyer's mobile number, the
 * time, the goods, counts and profit and trade amounts. All values are read through getters only.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代理商查看的一个商户的订单
 */
public class TradeAgentOrderVO implements Serializable {

	private String msg;
	private int resCode;
	/**
	 * Reported by the server on its own, so it need not equal resultList.size().
	 */
	private int totalCount;
	private ArrayList<TradeAgentOrder> resultList;

	public String getMsg() {
		return msg;
	}

	public int getResCode() {
		return resCode;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public ArrayList<TradeAgentOrder> getResultList() {
		return resultList;
	}

	/** 一笔订单，金额单位为分，proSt：0 未结算，1 结算中，2 已结算 */
	public class TradeAgentOrder implements Serializable {
		private String fpdId;
		private String fpdNum;
		private String custMbl;
		private String crtTm;
		/**
		 * A string, so compare with "0", "1" or "2" rather than ints.
		 */
		private String proSt;
		private String goodsNm;
		private String goodsModel;
		/**
		 * Not related to the goodsNum string that OrderManagerActivity sends.
		 */
		private int goodCount;
		private int plnTg;
		private int plnStg;
		private double zprof;
		private double tprof;
		/**
		 * In fen, so 1250.0 shows as 12.50 yuan. zprof and tprof use the same unit.
		 */
		private double tradAmt;

		public String getFpdId() {
			return fpdId;
		}

		public String getFpdNum() {
			return fpdNum;
		}

		public String getCustMbl() {
			return custMbl;
		}

		public String getCrtTm() {
			return crtTm;
		}

		public String getProSt() {
			return proSt;
		}

		public String getGoodsNm() {
			return goodsNm;
		}

		public String getGoodsModel() {
			return goodsModel;
		}

		public int getGoodCount() {
			return goodCount;
		}

		public int getPlnTg() {
			return plnTg;
		}

		public int getPlnStg() {
			return plnStg;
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
	}
}
