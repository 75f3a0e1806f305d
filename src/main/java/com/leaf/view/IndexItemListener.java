/*
 * Callback kept in a view's tag; IndexClickListener passes it the selected item's index.
 */
package com.leaf.view;

import android.app.Dialog;
import android.view.View;

public interface IndexItemListener {
	public void onClick(Dialog dialog,View view,int position);
}
