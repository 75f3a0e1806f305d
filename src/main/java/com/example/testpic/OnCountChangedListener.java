/*
 * Callback that ImageItemClickListener calls with the new selected count after each toggle.
 */
package com.example.testpic;

public abstract interface OnCountChangedListener
{
	public abstract void onCountChanged(int count);
}
