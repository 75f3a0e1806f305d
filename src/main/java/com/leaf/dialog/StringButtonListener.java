/*
 * Click handler that passes the owner's params.value to the StringSelectListener stored as the
 * view's tag, skipping the call when either is null, then dismisses the dialog if autoDismiss is
 * set.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.view.View;

public class StringButtonListener implements View.OnClickListener {

	final BaseDialog owner;
	private Dialog dialog;

	public StringButtonListener(BaseDialog owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag != null && owner.params != null) {
			((StringSelectListener) tag).onSelect(dialog, v, owner.params.value);
		}
		if (owner.autoDismiss) {
			dialog.dismiss();
		}
	}
}
