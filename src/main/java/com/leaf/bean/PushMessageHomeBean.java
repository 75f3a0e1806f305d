/*
 * Represents one in-site message with public fields and matching accessors, so values can be set
 * directly or through setters. The six-argument constructor fills docId, msgCount, msgTitle,
 * msgDate, msgContent and msgId, and the eight-argument one adds sopenId and ropenId. Neither sets
 * flowNo, reason, type or msgCtg, which stay null or 0 until they are assigned.
 */
package com.leaf.bean;

import java.io.Serializable;

public class PushMessageHomeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// 每一条站内信的标志ID（表示自己是谁）
	public String msgId;
	// 发送该则站内信的ID (自己是谁)
	public String sopenId;
	// 你要发送给谁的id
	public String ropenId;
	// 站内信的订单号
	public String flowNo;
	// 拒款理由
	public String reason;
	public int type;
    //站内信子图标 --》标志站内信位于哪个页面 用于跳转
	public int msgCtg;
	public int docId;
	public int msgCount;
	public String msgTitle;
	public String msgDate;
	public String msgContent;

	/**
	 * Leaves every field at its default: null for Strings and 0 for ints.
	 */
	public PushMessageHomeBean() {
	}
	
	/**
	 * msgId comes last in the argument list although it is the first field declared. Arguments
	 * must follow this order: docId, msgCount, msgTitle, msgDate, msgContent, msgId.
	 */
	public PushMessageHomeBean(int docId, int msgCount, String msgTitle, String msgDate,
			String msgContent, String msgId) {
		this.docId = docId;
		this.msgCount = msgCount;
		this.msgTitle = msgTitle;
		this.msgDate = msgDate;
		this.msgContent = msgContent;
		this.msgId = msgId;
	}

	/**
	 * Same order as the six-argument form, with sopenId and then ropenId appended; swapping those
	 * two Strings compiles but stores the sender and receiver reversed.
	 */
	public PushMessageHomeBean(int docId, int msgCount, String msgTitle, String msgDate,
			String msgContent, String msgId, String sopenId, String ropenId) {
		this.docId = docId;
		this.msgCount = msgCount;
		this.msgTitle = msgTitle;
		this.msgDate = msgDate;
		this.msgContent = msgContent;
		this.msgId = msgId;
		this.sopenId = sopenId;
		this.ropenId = ropenId;
	}

	public int getDocId() {
		return docId;
	}

	public String getFlowNo() {
		return flowNo;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public int getMsgCtg() {
		return msgCtg;
	}

	public String getMsgDate() {
		return msgDate;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public String getReason() {
		return reason;
	}

	public String getRopenId() {
		return ropenId;
	}

	public String getSopenId() {
		return sopenId;
	}

	public int getType() {
		return type;
	}

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public void setFlowNo(String flowNo) {
		this.flowNo = flowNo;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public void setMsgCtg(int msgCtg) {
		this.msgCtg = msgCtg;
	}

	public void setMsgDate(String msgDate) {
		this.msgDate = msgDate;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRopenId(String ropenId) {
		this.ropenId = ropenId;
	}

	public void setSopenId(String sopenId) {
		this.sopenId = sopenId;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Prints only docId, msgCount, msgTitle, msgDate, msgContent and msgId; sopenId, ropenId,
	 * flowNo, reason, type and msgCtg are omitted.
	 */
	@Override
	public String toString() {
		return "PushMessageBean [docId=" + docId + ", msgCount=" + msgCount
				+ ", msgTitle=" + msgTitle + ", msgDate=" + msgDate
				+ ", msgContent=" + msgContent + ", msgId=" + msgId + "]";
	}
}
