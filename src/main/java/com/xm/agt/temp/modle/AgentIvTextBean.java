/*
 * Serializable pair of an image object id and its caption, fixed by the constructor and only read
 * afterwards.
 */
package com.xm.agt.temp.modle;

import java.io.Serializable;

/**
 * 证件图片：图片 objId 和说明文字
 */
public class AgentIvTextBean implements Serializable {

	private String id;
	private String text;

	public AgentIvTextBean(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
