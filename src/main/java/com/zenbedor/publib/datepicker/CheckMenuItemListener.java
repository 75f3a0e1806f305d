/*
 * Click handler for one CheckMenuPopup entry that holds the entry array and its index. A tap first
 * reports contents[index] and index to the callback, then dismisses the shared window and sets the
 * field to null.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            CheckMenuPopup

class CheckMenuItemListener implements OnClickListener {

	CheckMenuItemListener(CheckMenuPopup popup, CheckMenuCallback callback,
			String[] contents, int index) {
		super();
		this.popup = popup;
		this.callback = callback;
		this.contents = contents;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		callback.onItemSelected(contents[index], index);
		CheckMenuPopup.popupWindow.dismiss();
		CheckMenuPopup.popupWindow = null;
	}

	final CheckMenuPopup popup;
	private final CheckMenuCallback callback;
	private final String contents[];
	private final int index;
}
