/*
 * Holds the contact-lookup response: a list of contacts, each with an id, relation type code, name
 * and mobile number, all kept as strings. Nothing in the class assigns the fields, so each getter
 * returns null until the object is filled from outside.
 */
package com.xm.credit.bean;

import java.util.ArrayList;

/**
 * 联系人查询 (queryContactInfo) 的响应: result 为联系人列表。
 * contactType: 1 父亲, 2 母亲, 3~11 其他联系人与本人的关系。
 */
public class ContactMessageEntity {

	private ArrayList<ContactMsgResult> result;

	public ArrayList<ContactMsgResult> getResult() {
		return result;
	}

	/** 联系人 */
	public static class ContactMsgResult {

		private String id;
		private String contactType;
		private String contactName;
		private String contactMbl;

		public String getId() {
			return id;
		}

		public String getContactType() {
			return contactType;
		}

		public String getContactName() {
			return contactName;
		}

		public String getContactMbl() {
			return contactMbl;
		}
	}
}
