/*
 * Holds a result code and a list of Huafei entries, each a set of four strings read and written
 * through plain accessors, with no checks or derived values.
 */
package com.leaf.huafei;

import java.util.List;

public class HuafeiBean {

	private int resCode;
	private List<Huafei> result;
	public int getResCode() {
		return resCode;
	}
	public List<Huafei> getResult() {
		return result;
	}
	public void setResCode(int resCode) {
		this.resCode = resCode;
	}
	public void setResult(List<Huafei> result) {
		this.result = result;
	}
	/**
	 * Inner, not static, so each Huafei instance is tied to an enclosing HuafeiBean and cannot be
	 * built without one.
	 */
	public class Huafei{
		private String money;
		private String unicom;
		private String chinaTelecom;
		private String CMCC;
		
		public String getCMCC() {
			return CMCC;
		}
		public String getChinaTelecom() {
			return chinaTelecom;
		}
		public String getMoney() {
			return money;
		}
		public String getUnicom() {
			return unicom;
		}
		public void setCMCC(String cMCC) {
			CMCC = cMCC;
		}
		public void setChinaTelecom(String chinaTelecom) {
			this.chinaTelecom = chinaTelecom;
		}
		public void setMoney(String money) {
			this.money = money;
		}
		public void setUnicom(String unicom) {
			this.unicom = unicom;
		}
		
	}
}
