/*
 * Builds a full-screen popup menu of text entries, each with an icon on its left, and shows it
 * below an anchor view. Both show overloads follow one path: build the view, wrap it in a
 * PopupWindow stored in the static field, and display it. The item and background listeners
 * dismiss the menu through that field, and while a menu is showing, further show calls do nothing.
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

/**
 * Text menu with up to four entries and divider lines. The static window allows one at a time.
 */
public class CheckMenuPopup {

	/**
	 * Window of the current menu, shared with the listener classes, which dismiss it and set it
	 * back to null.
	 */
	static PopupWindow popupWindow = null;

	private View buildView(Activity act, String contents[], int drawables[],
			boolean status[], CheckMenuCallback callback) {
		View itemView = act.getLayoutInflater().inflate(LayoutIds.pub_type3,
				null);
		// Four TextViews and three dividers, so contents may hold at most four entries.
		int l = 4;
		TextView textviews[] = new TextView[l];
		View lines[] = new View[l - 1];
		textviews[0] = (TextView) itemView.findViewById(ViewIds.tv01);
		textviews[1] = (TextView) itemView.findViewById(ViewIds.tv02);
		textviews[2] = (TextView) itemView.findViewById(ViewIds.tv03);
		textviews[3] = (TextView) itemView.findViewById(ViewIds.tv04);
		lines[0] = itemView.findViewById(ViewIds.view_line1);
		lines[1] = itemView.findViewById(ViewIds.view_line2);
		lines[2] = itemView.findViewById(ViewIds.view_line3);
		itemView.findViewById(ViewIds.bg).setOnClickListener(
				new CheckMenuDismissListener(this));
		// drawables and status must be at least as long as contents. Entry i also reveals divider
		// i-1 above it, so three entries show three texts and the first two dividers.
		for (int i = 0; i < contents.length; i++) {
			textviews[i].setVisibility(View.VISIBLE);
			if (i > 0)
				lines[i - 1].setVisibility(View.VISIBLE);
			textviews[i].setText(contents[i]);
			Drawable drawable = act.getResources().getDrawable(drawables[i]);
			// setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
			// to its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			textviews[i].setCompoundDrawables(drawable, null, null, null);
			if (status[i])
				textviews[i].setTextColor(0xff9aa2b5);
			textviews[i].setOnClickListener(new CheckMenuItemListener(this,
					callback, contents, i));
		}

		return itemView;
	}

	public void show(Activity act, View anchor, String contents[],
			int drawables[], CheckMenuCallback callback) {
		// A new boolean array is all false, so no entry gets the status colour.
		show(act, anchor, contents, drawables, new boolean[contents.length],
				callback);
	}

	public void show(Activity act, View anchor, String contents[],
			int drawables[], boolean status[], CheckMenuCallback callback) {
		if (popupWindow == null || !popupWindow.isShowing()) {
			View contentView = buildView(act, contents, drawables, status,
					callback);
			final PopupWindow shown = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, true);
			popupWindow = shown;
			// Clears the field only if it still refers to this window, so dismissing an older
			// window cannot clear a newer one.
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
