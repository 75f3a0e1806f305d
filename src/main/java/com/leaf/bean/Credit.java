/*
 * Pairs a String attrCode with an int who; both fields are public, so they can be read without the
 * getters.
 */
package com.leaf.bean;

public class Credit{
	public String attrCode;
	public int who;
	public String getAttrCode() {
		return attrCode;
	}
	public int getWho() {
		return who;
	}
	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}
	public void setWho(int who) {
		this.who = who;
	}
}
