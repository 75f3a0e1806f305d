/*
 * Gathers six lists of small record types (BusList, DaysList, HisList, NowList, ProfitList,
 * TxList) alongside a msg string and an int resCode. Each record type is a non-static inner class
 * with plain getters and setters, so its instances need an enclosing HomeInfoVO and serialize it
 * along with themselves. The lists are independent: nothing links entries across lists or keeps
 * their sizes in step. Every list field is null until its setter runs, and the getters return the
 * stored lists directly, so callers that modify them change this object.
 */
package com.xm.agt.temp.modle.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeInfoVO implements Serializable {

	public class BusList implements Serializable {
		private String busAddr;
		private String busId;
		private String busName;
		private String custId;
		private String custMbl;
		private String custName;
		private String custTp;
		private String doorId;
		/**
		 * Held as an int rather than a boolean, so any int value can be stored; it defaults to 0
		 * when unset.
		 */
		private int isHasShoper;
		private String rnmNm;

		public String getBusAddr() {
			return busAddr;
		}

		public String getBusId() {
			return busId;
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

		public String getCustName() {
			return custName;
		}

		public String getCustTp() {
			return custTp;
		}

		public String getDoorId() {
			return doorId;
		}

		public int getIsHasShoper() {
			return isHasShoper;
		}

		public String getRnmNm() {
			return rnmNm;
		}

		public void setBusAddr(String busAddr) {
			this.busAddr = busAddr;
		}

		public void setBusId(String busId) {
			this.busId = busId;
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

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public void setCustTp(String custTp) {
			this.custTp = custTp;
		}

		public void setDoorId(String doorId) {
			this.doorId = doorId;
		}

		public void setIsHasShoper(int isHasShoper) {
			this.isHasShoper = isHasShoper;
		}

		public void setRnmNm(String rnmNm) {
			this.rnmNm = rnmNm;
		}

	}

	public class DaysList implements Serializable {

		/**
		 * Leaves both fields null, so a DaysList built this way must be filled through the setters
		 * before its getters return anything.
		 */
		public DaysList() {

		}

		/**
		 * Stores both values as given without parsing, so proDate and profit keep whatever text
		 * form the caller supplies. Being an inner class, it is called as outer.new DaysList(date,
		 * value).
		 */
		public DaysList(String proDate, String profit) {
			this.proDate = proDate;
			this.profit = profit;
		}

		private String proDate;

		private String profit;

		public String getProDate() {
			return proDate;
		}

		public String getProfit() {
			return profit;
		}

		public void setProDate(String proDate) {
			this.proDate = proDate;
		}

		public void setProfit(String profit) {
			this.profit = profit;
		}

	}

	public class HisList implements Serializable {
		/**
		 * hisAmt is a double while hisCount is an int. Amounts held as double carry binary
		 * rounding, so a value like 0.1 is stored only approximately.
		 */
		private double hisAmt;
		private int hisCount;

		public double getHisAmt() {
			return hisAmt;
		}

		public int getHisCount() {
			return hisCount;
		}

		public void setHisAmt(double hisAmt) {
			this.hisAmt = hisAmt;
		}

		public void setHisCount(int hisCount) {
			this.hisCount = hisCount;
		}

	}

	public class NowList implements Serializable {
		/**
		 * nowAmt is a double but nowCount is a String, unlike HisList whose count is an int.
		 * Callers must parse nowCount before doing arithmetic with it, and parsing fails on null
		 * or non-numeric text.
		 */
		private double nowAmt;
		private String nowCount;

		public double getNowAmt() {
			return nowAmt;
		}

		public String getNowCount() {
			return nowCount;
		}

		public void setNowAmt(double nowAmt) {
			this.nowAmt = nowAmt;
		}

		public void setNowCount(String nowCount) {
			this.nowCount = nowCount;
		}

	}

	public class ProfitList implements Serializable {
		/**
		 * tolProfit is a double while tradAmt is a String here, whereas ClerkCashierOrderVO keeps
		 * its own tradAmt as an int.
		 */
		private double tolProfit;
		private String tradAmt;

		public double getTolProfit() {
			return tolProfit;
		}

		public String getTradAmt() {
			return tradAmt;
		}

		public void setTolProfit(double tolProfit) {
			this.tolProfit = tolProfit;
		}

		public void setTradAmt(String tradAmt) {
			this.tradAmt = tradAmt;
		}

	}

	public class TxList implements Serializable {
		private String acctAvlAmt;
		private String custId;

		public String getAcctAvlAmt() {
			return acctAvlAmt;
		}

		public String getCustId() {
			return custId;
		}

		public void setAcctAvlAmt(String acctAvlAmt) {
			this.acctAvlAmt = acctAvlAmt;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

	}

	private ArrayList<BusList> busList;

	private ArrayList<DaysList> daysList;

	private ArrayList<HisList> hisList;

	private String msg;

	private ArrayList<NowList> nowList;

	private ArrayList<ProfitList> profitList;

	private int resCode;

	private ArrayList<TxList> txList;

	public ArrayList<BusList> getBusList() {
		return busList;
	}

	public ArrayList<DaysList> getDaysList() {
		return daysList;
	}

	public ArrayList<HisList> getHisList() {
		return hisList;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<NowList> getNowList() {
		return nowList;
	}

	public ArrayList<ProfitList> getProfitList() {
		return profitList;
	}

	public int getResCode() {
		return resCode;
	}

	public ArrayList<TxList> getTxList() {
		return txList;
	}

	public void setBusList(ArrayList<BusList> busList) {
		this.busList = busList;
	}

	public void setDaysList(ArrayList<DaysList> daysList) {
		this.daysList = daysList;
	}

	public void setHisList(ArrayList<HisList> hisList) {
		this.hisList = hisList;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNowList(ArrayList<NowList> nowList) {
		this.nowList = nowList;
	}

	public void setProfitList(ArrayList<ProfitList> profitList) {
		this.profitList = profitList;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public void setTxList(ArrayList<TxList> txList) {
		this.txList = txList;
	}

}
