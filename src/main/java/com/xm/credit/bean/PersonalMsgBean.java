/*
 * Holds the personal-info response: a school block for students, a job block for workers, and the
 * home province and county. Each block is a separate static class read through getters only.
 * Nothing here assigns any field, so every getter returns null unless the object has been filled
 * from outside.
 */
package com.xm.credit.bean;

/**
 * 个人信息 (queryPersonalInfo 返回的 result): 学生的学校信息 schInfo, 上班族的工作信息 jobInfo, 住址。
 */
public class PersonalMsgBean {

	/**
	 * Either block may be null, so code reading the nested getters must check the block first.
	 */
	private SchInfo schInfo;
	private JobInfo jobInfo;
	private String personalHouseProvince;
	private String personalHouseCounty;

	public SchInfo getSchInfo() {
		return schInfo;
	}

	public JobInfo getJobInfo() {
		return jobInfo;
	}

	public String getPersonalHouseProvince() {
		return personalHouseProvince;
	}

	public String getPersonalHouseCounty() {
		return personalHouseCounty;
	}

	/** 学校信息 */
	public static class SchInfo {

		/**
		 * Every value is a string, including amounts such as remitCy and costOfLiv, so any
		 * arithmetic needs parsing first.
		 */
		private String schoolLv;
		private String schoolEntrance;
		private String schoolName;
		private String schoolGrade;
		private String schoolMajor;
		private String primSchName;
		/**
		 * bankCard and primSchName exist under the same names in both SchInfo and JobInfo.
		 */
		private String bankCard;
		private String remitCy;
		private String costOfLiv;
		private String bffName;
		private String bffMbl;
		private String fredName;
		private String fredMbl;
		private String groPho;
		private String certPho;

		public String getSchoolLv() {
			return schoolLv;
		}

		public String getSchoolEntrance() {
			return schoolEntrance;
		}

		public String getSchoolName() {
			return schoolName;
		}

		public String getSchoolGrade() {
			return schoolGrade;
		}

		public String getSchoolMajor() {
			return schoolMajor;
		}

		public String getPrimSchName() {
			return primSchName;
		}

		public String getBankCard() {
			return bankCard;
		}

		public String getRemitCy() {
			return remitCy;
		}

		public String getCostOfLiv() {
			return costOfLiv;
		}

		public String getBffName() {
			return bffName;
		}

		public String getBffMbl() {
			return bffMbl;
		}

		public String getFredName() {
			return fredName;
		}

		public String getFredMbl() {
			return fredMbl;
		}

		public String getGroPho() {
			return groPho;
		}

		public String getCertPho() {
			return certPho;
		}
	}

	/** 工作信息 */
	public static class JobInfo {

		/**
		 * As in SchInfo, every value is text, including workYears, payDay and wages.
		 */
		private String companyName;
		private String companyProperty;
		private String workYears;
		private String primSchName;
		private String bankCard;
		private String payDay;
		private String wages;
		private String companyBossNm;
		private String companyMbl;
		private String bffName;
		private String bffMbl;

		public String getCompanyName() {
			return companyName;
		}

		public String getCompanyProperty() {
			return companyProperty;
		}

		public String getWorkYears() {
			return workYears;
		}

		public String getPrimSchName() {
			return primSchName;
		}

		public String getBankCard() {
			return bankCard;
		}

		public String getPayDay() {
			return payDay;
		}

		public String getWages() {
			return wages;
		}

		public String getCompanyBossNm() {
			return companyBossNm;
		}

		public String getCompanyMbl() {
			return companyMbl;
		}

		public String getBffName() {
			return bffName;
		}

		public String getBffMbl() {
			return bffMbl;
		}
	}
}
