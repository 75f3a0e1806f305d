/*
 * Selected entry whose index or text the dialog click listeners pass on.
 */
package com.leaf.view;

public class DialogItem {
	public int index;
	public String text;
}
