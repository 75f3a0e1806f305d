/*
 * Models a three-level tree of strings: the outer bean holds a count, image and document
 * identifiers and a list of ResultList entries, and each entry holds its own count and list of
 * ZresultList entries. Both nested types are non-static inner classes, so every entry is bound to
 * an instance of the level above it. Lists are stored and returned by reference, never copied.
 */
package com.leaf.bean;

import java.util.List;

public class YuanQuanBean {
	/**
	 * Kept as text and never derived from resultList, so it can differ from resultList.size()
	 * unless the producer keeps them in step.
	 */
	private String totalCount;
	private String docId;
	private List<ResultList> resultList;
	private String headImg;
	private String regImgId;
	private String imgId;
	private String imgDocId;
	public String getDocId() {
		return docId;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getImgDocId() {
		return imgDocId;
	}
	public String getImgId() {
		return imgId;
	}
	public String getRegImgId() {
		return regImgId;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this bean; it is null until
	 * setResultList runs.
	 */
	public List<ResultList> getResultList() {
		return resultList;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public void setDocId(String docId) {
		this.docId = docId;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setImgDocId(String imgDocId) {
		this.imgDocId = imgDocId;
	}
	public void setImgId(String imgId) {
		this.imgId = imgId;
	}
	public void setRegImgId(String regImgId) {
		this.regImgId = regImgId;
	}
	public void setResultList(List<ResultList> resultList) {
		this.resultList = resultList;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Being non-static, an entry can only be created from an outer instance, e.g. bean.new
	 * ResultList(), and it keeps a hidden reference to that bean.
	 */
	public class ResultList {
		/**
		 * Independent of the outer bean's regImgId and docId; setting one level never updates the
		 * other.
		 */
		private String regImgId;
		private String address;
		private String comContent;
		private String comCount;
		private String comId;
		private String crtTm;
		private String custId;
		private String custNnm;
		private String docId;
		private List<ZresultList> zresultList;

		/**
		 * Like totalCount, a text count that is not tied to zresultList's size.
		 */
		private String ztotalCount;
		private String flag;
		private String fcomId;
		public String getAddress() {
			return address;
		}

		public String getComContent() {
			return comContent;
		}
		public String getComCount() {
			return comCount;
		}
		public String getComId() {
			return comId;
		}
		public String getCrtTm() {
			return crtTm;
		}
		public String getCustId() {
			return custId;
		}
		public String getCustNnm() {
			return custNnm;
		}
		public String getDocId() {
			return docId;
		}
		public String getFcomId() {
			return fcomId;
		}
		public String getFlag() {
			return flag;
		}

		public String getRegImgId() {
			return regImgId;
		}
		/**
		 * Same reference behaviour as getResultList: the live list, or null before setZresultList
		 * runs.
		 */
		public List<ZresultList> getZresultList() {
			return zresultList;
		}
		public String getZtotalCount() {
			return ztotalCount;
		}public void setAddress(String address) {
			this.address = address;
		}
		public void setComContent(String comContent) {
			this.comContent = comContent;
		}
		public void setComCount(String comCount) {
			this.comCount = comCount;
		}
		public void setComId(String comId) {
			this.comId = comId;
		}
		public void setCrtTm(String crtTm) {
			this.crtTm = crtTm;
		}
		public void setCustId(String custId) {
			this.custId = custId;
		}
		public void setCustNnm(String custNnm) {
			this.custNnm = custNnm;
		}
		public void setDocId(String docId) {
			this.docId = docId;
		}
		public void setFcomId(String fcomId) {
			this.fcomId = fcomId;
		}
		public void setFlag(String flag) {
			this.flag = flag;
		}

		public void setRegImgId(String regImgId) {
			this.regImgId = regImgId;
		}

		public void setZresultList(List<ZresultList> zresultList) {
			this.zresultList = zresultList;
		}
		public void setZtotalCount(String ztotalCount) {
			this.ztotalCount = ztotalCount;
		}

		/**
		 * 评论的实体类
		 * 
		 */
		public class ZresultList {
			/**
			 * ZresultList is inner to ResultList, so it needs an entry to be created, e.g.
			 * entry.new ZresultList(); it has no list of its own, so the tree ends at this level.
			 */
			private String comContent;
			private String comCount;
			private String comId;
			private String crtTm;
			private String custId;
			private String custNnm;
			private String docId;
			

			/**
			 * Both nested levels carry fcomId and comId, but nothing here links a child's fcomId
			 * to any parent's comId; that relation is left to whoever fills the tree.
			 */
			private String fcomId;
			public String getComContent() {
				return comContent;
			}
			public String getComCount() {
				return comCount;
			}
			public String getComId() {
				return comId;
			}
			public String getCrtTm() {
				return crtTm;
			}
			public String getCustId() {
				return custId;
			}
			public String getCustNnm() {
				return custNnm;
			}
			public String getDocId() {
				return docId;
			}
			public String getFcomId() {
				return fcomId;
			}
			public void setComContent(String comContent) {
				this.comContent = comContent;
			}
			public void setComCount(String comCount) {
				this.comCount = comCount;
			}
			public void setComId(String comId) {
				this.comId = comId;
			}
			public void setCrtTm(String crtTm) {
				this.crtTm = crtTm;
			}
			public void setCustId(String custId) {
				this.custId = custId;
			}
			public void setCustNnm(String custNnm) {
				this.custNnm = custNnm;
			}
			public void setDocId(String docId) {
				this.docId = docId;
			}
			public void setFcomId(String fcomId) {
				this.fcomId = fcomId;
			}

			
		}
	}

	
}
