/*
 * Callback kept in a view's tag; StringClickListener passes it the selected item's text.
 */
package com.leaf.view;

import android.app.Dialog;
import android.view.View;

public interface StringItemListener {
	public void onClick(Dialog dialog,View view,String text);
}
