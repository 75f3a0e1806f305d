/*
 * Shows a titled, full-screen list of text rows at the bottom of the activity and reports the
 * tapped row along with an optional extra value. buildView creates one row per entry through
 * buildItem and stacks the rows in a LinearLayout. The static window field makes show ignore calls
 * while a list is showing, and the row and background listeners dismiss the list through that
 * field.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;

public class StringListPopup {

	static PopupWindow popupWindow = null;

	private View buildItem(Context context, String content, String extra,
			StringItemCallback callback) {
		LinearLayout layout = (LinearLayout) View.inflate(context,
				LayoutIds.pub_stringitem, null);
		TextView textView = (TextView) layout.findViewById(ViewIds.text);
		textView.setText(content);
		textView.setOnClickListener(new StringItemListener(this, callback,
				content, extra));

		return layout;
	}

	private View buildView(Activity act, String title, String[] contents,
			String[] extras, StringItemCallback callback) {
		View itemView = act.getLayoutInflater().inflate(LayoutIds.pub_stringlist,
				null);
		itemView.findViewById(ViewIds.bg).setOnClickListener(
				new StringListDismissListener(this));
		((TextView) itemView.findViewById(ViewIds.title)).setText(title);
		LinearLayout ll = (LinearLayout) itemView.findViewById(ViewIds.ll);
		// If extras is not null it must have at least contents.length entries. If it is null, each
		// row gets an empty string as its extra.
		for (int i = 0; i < contents.length; i++) {
			View view = buildItem(act, contents[i], extras != null ? extras[i]
					: "", callback);
			ll.addView(view, new android.view.ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		return itemView;
	}

	public void show(Activity act, String title, String[] contents,
			StringItemCallback callback) {
		// Same as the full overload, but with no extras.
		show(act, title, contents, null, callback);
	}

	public void show(Activity act, String title, String[] contents,
			String[] extras, StringItemCallback callback) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View contentView = buildView(act, title, contents, extras, callback);
			final PopupWindow shown = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, true);
			popupWindow = shown;
			// Clears the field only if it still holds this window, so dismissing an older list
			// cannot clear a newer one.
			shown.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					if (popupWindow == shown) {
						popupWindow = null;
					}
				}
			});
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAtLocation(act.getWindow().getDecorView(),
					Gravity.BOTTOM, 0, 0);
		}
	}
}
