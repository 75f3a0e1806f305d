/*
 * Adapts StringListPopup to this package's SelectionCallback. Both show methods take an anchor,
 * but placement comes from StringListPopup itself.
 */
package com.xm.credit.device;

import android.app.Activity;
import android.view.View;

import com.zenbedor.publib.datepicker.StringListPopup;

/**
 * 底部弹出的选择列表 (即 StringListPopup), 显示在窗口底部
 */
public class ListPopupMenu extends StringListPopup {

	public void show(Activity activity, View anchor, String title, String[] items, SelectionCallback callback) {
		show(activity, title, items, callback);
	}

	public void showWithValues(Activity activity, View anchor, String title, String[] items, String[] values,
			SelectionCallback callback) {
		show(activity, title, items, values, callback);
	}
}
