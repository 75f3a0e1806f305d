/*
 * Carries the case-notice and basic-question lists. Each entry holds question fields or problem
 * and credit content, read through getters.
 */
package com.xm.credit.bean;

import java.util.List;

/**
 * 案例需知和基础问答的 result: resultList 中每一项是一条案例内容或一道问题 (ansId 不为 0 时 answerStatus 是已保存的回答)。
 */
public class ResultListBean {

	private List<ResultList> resultList;

	public List<ResultList> getResultList() {
		return resultList;
	}

	public static class ResultList {

		/**
		 * Unset int fields stay 0, so an entry without ansId reads the same as one whose ansId is
		 * 0.
		 */
		private int questId;
		private String questContent;
		private int ansId;
		private int answerStatus;
		private int problemId;
		private String problemContent;
		private String creditContent;

		public int getQuestId() {
			return questId;
		}

		public String getQuestContent() {
			return questContent;
		}

		public int getAnsId() {
			return ansId;
		}

		public int getAnswerStatus() {
			return answerStatus;
		}

		public int getProblemId() {
			return problemId;
		}

		public String getProblemContent() {
			return problemContent;
		}

		public String getCreditContent() {
			return creditContent;
		}
	}
}
