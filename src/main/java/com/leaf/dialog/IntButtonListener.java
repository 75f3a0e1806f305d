/*
 * Click handler that passes the owner's params.index to the IntSelectListener stored as the view's
 * tag, skipping the call when either is null, then dismisses the dialog if autoDismiss is set.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.view.View;

public class IntButtonListener implements View.OnClickListener {

	final BaseDialog owner;
	private Dialog dialog;

	public IntButtonListener(BaseDialog owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag != null && owner.params != null) {
			((IntSelectListener) tag).onSelect(dialog, v , owner.params.index);
		}
		if (owner.autoDismiss) {
			dialog.dismiss();
		}
	}
}
