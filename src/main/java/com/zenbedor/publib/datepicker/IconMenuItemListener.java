/*
 * Click handler for one IconMenuPopup entry. It passes contents[index] and index to the callback,
 * then dismisses the shared window and sets the field to null.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            IconMenuPopup

class IconMenuItemListener implements OnClickListener {

	IconMenuItemListener(IconMenuPopup popup, IconMenuCallback callback,
			String[] contents, int index) {
		super();
		this.popup = popup;
		this.callback = callback;
		this.contents = contents;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		callback.sure(contents[index], index);
		IconMenuPopup.popupWindow.dismiss();
		IconMenuPopup.popupWindow = null;
	}

	final IconMenuPopup popup;
	private final IconMenuCallback callback;
	private final String contents[];
	private final int index;
}
