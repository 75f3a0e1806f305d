/*
 * Callback receiving the dialog, the clicked view and the index taken from the owner's params.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.view.View;

public interface IntSelectListener {
	void onSelect(Dialog dialog, View v, int index);
}
