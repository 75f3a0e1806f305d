/*
 * Calls retry on the owning list whenever the view this listener is attached to is clicked.
 */
package com.xm.agt.temp.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final XListView listView;
	RetryClickListener(XListView me) {
		this.listView=me;
	}
	@Override
	public void onClick(View v) {
		listView.retry();
	}
}
