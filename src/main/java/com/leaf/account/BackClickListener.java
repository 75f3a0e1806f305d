/*
 * Closes the AccountActivity it was built with whenever the view it is attached to is clicked.
 */
package com.leaf.account;

import android.view.View;
import android.view.View.OnClickListener;

/** 返回按钮点击监听器 */
class BackClickListener implements OnClickListener{
	
	final AccountActivity activity;

	BackClickListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
