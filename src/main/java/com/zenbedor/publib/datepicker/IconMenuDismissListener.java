/*
 * Background tap handler that dismisses IconMenuPopup's shared window and clears the field, so the
 * next show call builds a new menu.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            IconMenuPopup

class IconMenuDismissListener implements OnClickListener {

	IconMenuDismissListener(IconMenuPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		IconMenuPopup.popupWindow.dismiss();
		IconMenuPopup.popupWindow = null;
	}

	final IconMenuPopup popup;
}
