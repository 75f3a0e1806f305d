/*
 * A single no-argument action that runs once the page is created, typically given as a lambda or
 * an anonymous class.
 */
package com.xm.credit.activity;

/**
 * 页面创建完成后执行的动作 (CreditBaseActivity.createCallback)
 */
public interface ActionCallback {

	void performAction();
}
