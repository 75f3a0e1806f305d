/*
 * Background tap handler that dismisses PasswordPopup's shared window and clears the field. Any
 * digits typed are dropped, because buildView resets the input on the next show.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            PasswordPopup

class PasswordDismissListener implements OnClickListener {

	PasswordDismissListener(PasswordPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		PasswordPopup.popupWindow.dismiss();
		PasswordPopup.popupWindow = null;
	}

	final PasswordPopup popup;
}
