/*
 * Hooks run on finger lift: onComplete outside verify mode, onCorrect or onWrong in it.
 */
package com.leaf.view;

public interface GestureCallback {

	public void onComplete(String password);

	public void onCorrect();

	public void onWrong();

}
