/*
 * Click handler for one StringListPopup row. It passes the row's stored text and extra to the
 * callback, then dismisses the shared window and clears the field.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            StringListPopup

class StringItemListener implements OnClickListener {

	StringItemListener(StringListPopup popup, StringItemCallback callback,
			String content, String extra) {
		super();
		this.popup = popup;
		this.callback = callback;
		this.content = content;
		this.extra = extra;
	}

	@Override
	public void onClick(View v) {
		callback.onStringSelected(content, extra);
		StringListPopup.popupWindow.dismiss();
		StringListPopup.popupWindow = null;
	}

	final StringListPopup popup;
	private final StringItemCallback callback;
	private final String content;
	private final String extra;
}
