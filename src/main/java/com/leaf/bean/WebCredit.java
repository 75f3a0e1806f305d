/*
 * Pairs a string code with an int defaulting to 0; public fields bypass the accessors.
 */
package com.leaf.bean;

public class WebCredit {
	
public  String attrCode;
public  int who;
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
