/*
 * Closes the adapter's popup window when any view this listener is attached to is clicked.
 */
package com.xm.agt.temp.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ImagePagerAdapter adapter;
	DismissClickListener(ImagePagerAdapter adapter) {
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {
		adapter.popup.dismiss();
	}
}
