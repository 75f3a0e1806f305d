/*
 * Holds one instalment option's display text, fixed at construction, and a selected flag that can
 * be changed through setFlag.
 */
package com.leaf.huafei;

/**
 * 分期选项 (首付比例或期数): name 为显示的值, flag 为是否选中
 */
public class FenqiBean {
	private String name;
	private boolean flag;

	public FenqiBean(String name, boolean flag) {
		this.name = name;
		this.flag = flag;
	}

	public String getName() {
		return name;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
