/*
 * Holds a count and a list of HisList records, each describing one entry with account, amount,
 * status and source fields. count and hisList are set independently, so count need not equal
 * hisList.size(), and nothing here links them. Status and source are plain ints whose meanings are
 * listed on their fields.
 */
package com.leaf.bean;

import java.util.List;

public class OrderRecordBean {
	private int count;
	private List<HisList> hisList;

	public int getCount() {
		return count;
	}

	public List<HisList> getHisList() {
		return hisList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setHisList(List<HisList> hisList) {
		this.hisList = hisList;
	}

	/**
	 * Non-static inner class, so each HisList is created through an enclosing OrderRecordBean
	 * instance, as in outer.new HisList().
	 */
	public class HisList {
		private String acctNo;
		private String crtTm;
		private int custId;
		private long hisAmt;
		private int hisId;
		private String hisMsg;
		private String hisRno;
		/**
		 * 访问源,1:Android,2:IOS,3:Web,4:mobileWeb,5:WeChat
		 */
		private int hisSrc;
		/**
		 * 提现状态:0:等待回应 1:提现成功 -1:银行账号有误 -2:不明异常 -3:提现金额不合法 -4:账户余额不足 -5:未实名认证
		 */
		private int hisSt;
		private String hisWay;
		private String rnmCno;
		private String rnmNm;

		public String getAcctNo() {
			return acctNo;
		}

		public String getCrtTm() {
			return crtTm;
		}

		public int getCustId() {
			return custId;
		}

		public long getHisAmt() {
			return hisAmt;
		}

		public int getHisId() {
			return hisId;
		}

		public String getHisMsg() {
			return hisMsg;
		}

		public String getHisRno() {
			return hisRno;
		}

		public int getHisSrc() {
			return hisSrc;
		}

		public int getHisSt() {
			return hisSt;
		}

		public String getHisWay() {
			return hisWay;
		}

		public String getRnmCno() {
			return rnmCno;
		}

		public String getRnmNm() {
			return rnmNm;
		}

		public void setAcctNo(String acctNo) {
			this.acctNo = acctNo;
		}

		public void setCrtTm(String crtTm) {
			this.crtTm = crtTm;
		}

		public void setCustId(int custId) {
			this.custId = custId;
		}

		public void setHisAmt(long hisAmt) {
			this.hisAmt = hisAmt;
		}

		public void setHisId(int hisId) {
			this.hisId = hisId;
		}

		public void setHisMsg(String hisMsg) {
			this.hisMsg = hisMsg;
		}

		public void setHisRno(String hisRno) {
			this.hisRno = hisRno;
		}

		/**
		 * Stored as given with no range check, so a value such as 6 is kept even though no source
		 * is listed for it.
		 */
		public void setHisSrc(int hisSrc) {
			this.hisSrc = hisSrc;
		}

		/**
		 * Also unchecked; the field reads as 0 if setHisSt is never called.
		 */
		public void setHisSt(int hisSt) {
			this.hisSt = hisSt;
		}

		public void setHisWay(String hisWay) {
			this.hisWay = hisWay;
		}

		public void setRnmCno(String rnmCno) {
			this.rnmCno = rnmCno;
		}

		public void setRnmNm(String rnmNm) {
			this.rnmNm = rnmNm;
		}
	}
}
