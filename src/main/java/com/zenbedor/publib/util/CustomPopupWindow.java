/*
 * Full-screen popup shown over the activity's decor view with a dim backdrop. The cancelable
 * argument sets both focusability, which decides whether the back key closes it, and whether an
 * outside touch closes it.
 */
package com.zenbedor.publib.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 全屏弹出框: 构造时加载布局并立即显示在页面中间, 调用方只取 getContentView() 绑定控件。
 * cancelable 为 false 时点外面和返回键都不能关闭
 */
public class CustomPopupWindow extends PopupWindow {

	public CustomPopupWindow(Activity activity, int layoutRes, boolean cancelable) {
		super(activity.getLayoutInflater().inflate(layoutRes, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, cancelable);
		// Black at alpha 0x80 dims the page under the full-screen content.
		setBackgroundDrawable(new ColorDrawable(0x80000000));
		setOutsideTouchable(cancelable);
		showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
