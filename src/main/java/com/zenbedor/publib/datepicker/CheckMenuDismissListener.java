/*
 * Click handler for the menu background: it dismisses CheckMenuPopup's shared window and clears
 * the field, so the next show call builds a new menu.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            CheckMenuPopup

class CheckMenuDismissListener implements OnClickListener {

	CheckMenuDismissListener(CheckMenuPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		CheckMenuPopup.popupWindow.dismiss();
		CheckMenuPopup.popupWindow = null;
	}

	final CheckMenuPopup popup;
}
