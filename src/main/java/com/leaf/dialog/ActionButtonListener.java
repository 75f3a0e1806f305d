/*
 * Click handler shared by a dialog's buttons: it runs the ButtonClickListener stored as the
 * clicked view's tag, if any, then dismisses the dialog when the owner's autoDismiss flag is set.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.view.View;

class ActionButtonListener implements View.OnClickListener {

	final BaseDialog owner;
	private Dialog dialog;

	public ActionButtonListener(BaseDialog owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag != null) {
			((ButtonClickListener) tag).onButtonClick(dialog, v);
		}
		if (owner.autoDismiss) {
			dialog.dismiss();
		}
	}

}
