/*
 * Holds a reply made of resCode and a nested Result whose list holds Industry entries, each with a
 * String code, an int id and a String name. Getters return stored objects as they are, with null
 * where nothing was set.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class IndustryTypeBean implements Serializable {

	public int getResCode() {
		return resCode;
	}

	public Result getResult() {
		return result;
	}

	public void setResCode(final int resCode) {
		this.resCode = resCode;
	}

	public void setResult(final Result result) {
		this.result = result;
	}

	private int resCode;
	private Result result;

	/**
	 * Non-static inner class, tied to an enclosing IndustryTypeBean instance.
	 */
	public class Industry implements Serializable {

		private String typeCode;
		private int typeId;
		private String typeName;

		public String getTypeCode() {
			return typeCode;
		}

		public int getTypeId() {
			return typeId;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setTypeCode(final String typeCode) {
			this.typeCode = typeCode;
		}

		public void setTypeId(final int typeId) {
			this.typeId = typeId;
		}

		public void setTypeName(final String typeName) {
			this.typeName = typeName;
		}
	}

	public class Result implements Serializable {

		private ArrayList<Industry> resultList;

		/**
		 * Null until setResultList runs, so callers check before iterating.
		 */
		public ArrayList<Industry> getResultList() {
			return resultList;
		}

		public void setResultList(final ArrayList<Industry> resultList) {
			this.resultList = resultList;
		}
	}
}
