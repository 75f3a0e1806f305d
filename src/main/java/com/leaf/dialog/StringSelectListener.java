/*
 * Callback receiving the dialog, the clicked view and the value taken from the owner's params.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.view.View;

public interface StringSelectListener {
	void onSelect(Dialog dialog, View v, String value);
}
