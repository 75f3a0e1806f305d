/*
 * Callback kept in a button's tag; TagClickListener calls it on click.
 */
package com.leaf.view;

import android.app.Dialog;
import android.view.View;

public interface DialogClickListener {
	public void onClick(Dialog dialog,View view);
}
