/*
 * Holds a result code and a list of LiuLiang entries, giving three levels of nesting: each entry
 * has a provider id and name plus its own list of Liu records. Every level has only getters and
 * setters with no validation, so null lists or missing values pass through unchanged to whoever
 * reads them.
 */
package com.leaf.huafei;

import java.util.List;

public class LiuliangBean {
	
	private int resCode;
	private List<LiuLiang> result;
	public int getResCode() {
		return resCode;
	}
	public List<LiuLiang> getResult() {
		return result;
	}
	public void setResCode(int resCode) {
		this.resCode = resCode;
	}
	public void setResult(List<LiuLiang> result) {
		this.result = result;
	}
	/**
	 * Non-static inner class, so a LiuLiang needs an enclosing LiuliangBean, and a Liu in turn
	 * needs an enclosing LiuLiang.
	 */
	public class LiuLiang{
		private int ProviderId;
		private String ProviderName;
		/**
		 * Field names start with a capital letter, so the setters below assign them without this,
		 * because the parameter names differ only in case.
		 */
		private List<Liu> UserDataPackages;
		public int getProviderId() {
			return ProviderId;
		}
		public String getProviderName() {
			return ProviderName;
		}
		public List<Liu> getUserDataPackages() {
			return UserDataPackages;
		}
		public void setProviderId(int providerId) {
			ProviderId = providerId;
		}
		public void setProviderName(String providerName) {
			ProviderName = providerName;
		}
		public void setUserDataPackages(List<Liu> userDataPackages) {
			UserDataPackages = userDataPackages;
		}

		public class Liu {
			/**
			 * Cost is a double while Price is an int; the two are stored separately and nothing
			 * here converts or compares them.
			 */
			private double Cost;
			private String DataValue;
			private int EffectStartTime;
			private int EffectTime;
			private String LimitTimes;
			private int PkgId;
			private int Price;
			private int Scope;
			private int Support4G;
			public double getCost() {
				return Cost;
			}
			public String getDataValue() {
				return DataValue;
			}
			public int getEffectStartTime() {
				return EffectStartTime;
			}
			public int getEffectTime() {
				return EffectTime;
			}
			public String getLimitTimes() {
				return LimitTimes;
			}
			public int getPkgId() {
				return PkgId;
			}
			public int getPrice() {
				return Price;
			}
			public int getScope() {
				return Scope;
			}
			public int getSupport4G() {
				return Support4G;
			}
			public void setCost(double cost) {
				Cost = cost;
			}
			public void setDataValue(String dataValue) {
				DataValue = dataValue;
			}
			public void setEffectStartTime(int effectStartTime) {
				EffectStartTime = effectStartTime;
			}
			public void setEffectTime(int effectTime) {
				EffectTime = effectTime;
			}
			public void setLimitTimes(String limitTimes) {
				LimitTimes = limitTimes;
			}
			public void setPkgId(int pkgId) {
				PkgId = pkgId;
			}
			public void setPrice(int price) {
				Price = price;
			}
			public void setScope(int scope) {
				Scope = scope;
			}
			public void setSupport4G(int support4g) {
				Support4G = support4g;
			}
		}
	}
}
