/*
 * Callback that a dialog button runs on click, receiving the dialog and the clicked view.
 */
package com.leaf.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 按钮时间点击实现接口
 */
public interface ButtonClickListener {

	void onButtonClick(Dialog dialog, View view);

}
