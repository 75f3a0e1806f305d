/*
 * Holds a count, a message, a result code and a list of Pay entries, each Pay having nine string
 * fields. There are only getters and setters, so count is stored as given and nothing keeps it
 * equal to the size of result.
 */
package com.leaf.huafei;

import java.util.List;

public class PayMethodBean {
	/**
	 * Kept independently of result, so an empty or null result list can sit alongside any count
	 * value.
	 */
	private int count;
	private String msg;
	private int resCode;
	private List<Pay> result;
	public int getCount() {
		return count;
	}
	public String getMsg() {
		return msg;
	}
	public int getResCode() {
		return resCode;
	}
	public List<Pay> getResult() {
		return result;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setResCode(int resCode) {
		this.resCode = resCode;
	}
	public void setResult(List<Pay> result) {
		this.result = result;
	}
	
	/**
	 * Inner, not static, so a Pay needs an enclosing PayMethodBean instance to be created.
	 */
	public class Pay{
		private String payCode;
		private String payId;
		/**
		 * Every Pay field is a String with no parsing or format check, so callers get the raw
		 * text.
		 */
		private String crtTm;
		private String payPicId;
		private String payNm;
		private String sfeType;
		private String singleSfe;
		private String serviceType;
		private String status;
		public String getPayCode() {
			return payCode;
		}
		public String getPayId() {
			return payId;
		}
		public String getCrtTm() {
			return crtTm;
		}
		public String getPayNm() {
			return payNm;
		}
		public String getPayPicId() {
			return payPicId;
		}
		public String getSfeType() {
			return sfeType;
		}
		public String getSingleSfe() {
			return singleSfe;
		}
		public String getServiceType() {
			return serviceType;
		}
		public String getStatus() {
			return status;
		}
		public void setCrtTm(String crtTm) {
			this.crtTm = crtTm;
		}
		public void setPayCode(String payCode) {
			this.payCode = payCode;
		}
		public void setPayId(String payId) {
			this.payId = payId;
		}
		public void setPayNm(String payNm) {
			this.payNm = payNm;
		}
		public void setPayPicId(String payPicId) {
			this.payPicId = payPicId;
		}
		public void setServiceType(String serviceType) {
			this.serviceType = serviceType;
		}
		public void setSfeType(String sfeType) {
			this.sfeType = sfeType;
		}
		public void setSingleSfe(String singleSfe) {
			this.singleSfe = singleSfe;
		}
		public void setStatus(String status) {
			this.status = status;
		}
	}
}
