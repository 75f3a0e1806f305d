/*
 * Holds four long totals and a list of FpdList records; each record carries string ids and times,
 * long amounts and counts, and a double rate. The outer object only stores and returns values, and
 * no field is derived from the list. So dhAmt, tfpdAmt, whAmt and yqAmt keep whatever their
 * setters last received, independent of fpdList.
 */
package com.leaf.bean;

import java.io.Serializable;
import java.util.List;

public class AccountBeans implements Serializable {
	private long dhAmt;
	private List<FpdList> fpdList;
	private long tfpdAmt;
	private long whAmt;
	private long yqAmt;

	public long getDhAmt() {
		return dhAmt;
	}

	public List<FpdList> getFpdList() {
		return fpdList;
	}

	public long getTfpdAmt() {
		return tfpdAmt;
	}

	public long getWhAmt() {
		return whAmt;
	}

	public long getYqAmt() {
		return yqAmt;
	}

	public void setDhAmt(long dhAmt) {
		this.dhAmt = dhAmt;
	}

	public void setFpdList(List<FpdList> fpdList) {
		this.fpdList = fpdList;
	}

	/**
	 * Takes an int that widens into the long field, so passing a long argument needs an explicit
	 * cast.
	 */
	public void setTfpdAmt(int tfpdAmt) {
		this.tfpdAmt = tfpdAmt;
	}

	public void setWhAmt(long whAmt) {
		this.whAmt = whAmt;
	}

	public void setYqAmt(long yqAmt) {
		this.yqAmt = yqAmt;
	}
    /**
     * Non-static inner class, so each instance holds an implicit reference to an enclosing
     * AccountBeans and is created as outer.new FpdList(). When it is serialized, that enclosing
     * object is serialized along with it.
     */
    public class FpdList implements Serializable {
    	private String conId;
		private String crtTm;
		private long fjqAmt;
		private long fpdAmt;
		private long fpdId;
		private String fpdNum;
		/**
		 * The only floating-point field; every other numeric field in the record is a long.
		 */
		private double fpdYrt;
		private long fwhAmt;
		private String plnTm;
		private long tolStg;
		private long whqs;

		public String getConId() {
			return conId;
		}

		public String getCrtTm() {
			return crtTm;
		}

		public long getFjqAmt() {
			return fjqAmt;
		}

		public long getFpdAmt() {
			return fpdAmt;
		}

		public long getFpdId() {
			return fpdId;
		}

		public String getFpdNum() {
			return fpdNum;
		}

		public double getFpdYrt() {
			return fpdYrt;
		}

		public long getFwhAmt() {
			return fwhAmt;
		}

		public String getPlnTm() {
			return plnTm;
		}

		public long getTolStg() {
			return tolStg;
		}

		public long getWhqs() {
			return whqs;
		}

		public void setConId(String conId) {
			this.conId = conId;
		}

		public void setCrtTm(String crtTm) {
			this.crtTm = crtTm;
		}

		public void setFjqAmt(long fjqAmt) {
			this.fjqAmt = fjqAmt;
		}

		public void setFpdAmt(long fpdAmt) {
			this.fpdAmt = fpdAmt;
		}

		public void setFpdId(long fpdId) {
			this.fpdId = fpdId;
		}

		public void setFpdNum(String fpdNum) {
			this.fpdNum = fpdNum;
		}

		public void setFpdYrt(double fpdYrt) {
			this.fpdYrt = fpdYrt;
		}

		public void setFwhAmt(long fwhAmt) {
			this.fwhAmt = fwhAmt;
		}

		public void setPlnTm(String plnTm) {
			this.plnTm = plnTm;
		}

		public void setTolStg(long tolStg) {
			this.tolStg = tolStg;
		}

		public void setWhqs(long whqs) {
			this.whqs = whqs;
		}
    }
}
