/*
 * Background tap handler that dismisses StringListPopup's shared window and sets the field to
 * null, so a later show call can open a new list.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            StringListPopup

class StringListDismissListener implements OnClickListener {

	StringListDismissListener(StringListPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		StringListPopup.popupWindow.dismiss();
		StringListPopup.popupWindow = null;
	}

	final StringListPopup popup;
}
