/*
 * Builds a titled, full-screen popup of up to four icon entries, each with its icon above the
 * text, and drops it below an anchor view. show builds the view, stores the new PopupWindow in the
 * static field and displays it. While a window is showing, further show calls do nothing, and the
 * item and background listeners dismiss the popup through that field.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;

public class IconMenuPopup {

	/**
	 * Shared with IconMenuItemListener and IconMenuDismissListener, which dismiss it and clear it.
	 */
	static PopupWindow popupWindow = null;

	private View buildView(Activity act, String title, String[] contents,
			int[] drawables, IconMenuCallback callback) {
		View itemView = act.getLayoutInflater().inflate(LayoutIds.pub_type2,
				null);
		int l = 4;
		TextView textviews[] = new TextView[l];
		View views[] = new View[l];
		views[0] = itemView.findViewById(ViewIds.rl01);
		views[1] = itemView.findViewById(ViewIds.rl02);
		views[2] = itemView.findViewById(ViewIds.rl03);
		views[3] = itemView.findViewById(ViewIds.rl04);
		textviews[0] = (TextView) itemView.findViewById(ViewIds.tv01);
		textviews[1] = (TextView) itemView.findViewById(ViewIds.tv02);
		textviews[2] = (TextView) itemView.findViewById(ViewIds.tv03);
		textviews[3] = (TextView) itemView.findViewById(ViewIds.tv04);
		((TextView) itemView.findViewById(ViewIds.tv_title)).setText(title);
		itemView.findViewById(ViewIds.bg).setOnClickListener(
				new IconMenuDismissListener(this));
		// Only the first contents.length rows are made visible. contents may hold at most four
		// entries, and drawables needs one id for each entry.
		for (int i = 0; i < contents.length; i++) {
			views[i].setVisibility(View.VISIBLE);
			textviews[i].setText(contents[i]);
			Drawable drawable = act.getResources().getDrawable(drawables[i]);
			// The bounds are set because setCompoundDrawables draws with them. The top slot puts
			// the icon above the text.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			textviews[i].setCompoundDrawables(null, drawable, null, null);
			View.OnClickListener listener = new IconMenuItemListener(this, callback,
					contents, i);
			textviews[i].setOnClickListener(listener);
		}

		return itemView;
	}

	public void show(Activity act, View anchor, String title,
			String[] contents, int[] drawables, IconMenuCallback callback) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View contentView = buildView(act, title, contents, drawables,
					callback);
			final PopupWindow shown = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, true);
			popupWindow = shown;
			// Clears the field only while it still holds this window, so a newer window is left
			// untouched.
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
			popupWindow.showAsDropDown(anchor);
		}
	}
}
