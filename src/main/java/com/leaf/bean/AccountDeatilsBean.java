/*
 * Wraps a list of per-period FpdList records whose fields are ints, longs and two time strings,
 * with plain getters and setters and no computation. The outer class is not Serializable. Its
 * FpdList is a distinct type from the inner class of the same simple name in AccountBeans, so one
 * cannot be assigned to the other.
 */
package com.leaf.bean;

import java.util.List;

public class AccountDeatilsBean {

	private List<FpdList> fpdList;

	public List<FpdList> getFpdList() {
		return fpdList;
	}

	public void setFpdList(List<FpdList> fpdList) {
		this.fpdList = fpdList;
	}

	/**
	 * Non-static inner class, so instances are built through an enclosing AccountDeatilsBean, as
	 * in outer.new FpdList().
	 */
	public class FpdList {

		private int plnId;

		private long plnInt;

		private String plnLtm;

		private long plnPin;

		private long plnPrp;

		private long plnSfe;

		private int plnSt;

		/**
		 * plnStg and plnTalStg are separate ints, and nothing here checks one against the other.
		 */
		private int plnStg;
		private int plnTalStg;

		private long realAmt;

		private String relTm;

		private long whAmt;

		/**
		 * Unset primitive fields such as yqDay read as 0, while unset strings read as null.
		 */
		private int yqDay;

		public int getPlnId() {
			return plnId;
		}

		public long getPlnInt() {
			return plnInt;
		}

		public String getPlnLtm() {
			return plnLtm;
		}

		public long getPlnPin() {
			return plnPin;
		}

		public long getPlnPrp() {
			return plnPrp;
		}

		public long getPlnSfe() {
			return plnSfe;
		}

		public int getPlnSt() {
			return plnSt;
		}

		public int getPlnStg() {
			return plnStg;
		}

		public int getPlnTalStg() {
			return plnTalStg;
		}

		public long getRealAmt() {
			return realAmt;
		}

		public String getRelTm() {
			return relTm;
		}

		public long getWhAmt() {
			return whAmt;
		}

		public int getYqDay() {
			return yqDay;
		}

		public void setPlnId(int plnId) {
			this.plnId = plnId;
		}

		public void setPlnInt(long plnInt) {
			this.plnInt = plnInt;
		}

		public void setPlnLtm(String plnLtm) {
			this.plnLtm = plnLtm;
		}

		public void setPlnPin(long plnPin) {
			this.plnPin = plnPin;
		}

		public void setPlnPrp(long plnPrp) {
			this.plnPrp = plnPrp;
		}

		public void setPlnSfe(long plnSfe) {
			this.plnSfe = plnSfe;
		}

		public void setPlnSt(int plnSt) {
			this.plnSt = plnSt;
		}

		public void setPlnStg(int plnStg) {
			this.plnStg = plnStg;
		}

		public void setPlnTalStg(int plnTalStg) {
			this.plnTalStg = plnTalStg;
		}

		public void setRealAmt(long realAmt) {
			this.realAmt = realAmt;
		}

		public void setRelTm(String relTm) {
			this.relTm = relTm;
		}

		public void setWhAmt(long whAmt) {
			this.whAmt = whAmt;
		}

		public void setYqDay(int yqDay) {
			this.yqDay = yqDay;
		}
	}
}
