/*
 * Holds the selection that the string and index button handlers pass to their select callbacks.
 */
package com.leaf.dialog;

public class DialogParams {

	public String value;
	public int index;

}
