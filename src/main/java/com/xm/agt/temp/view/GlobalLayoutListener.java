/*
 * After the first layout pass, stores the content view's measured height on the list, then
 * unregisters itself so it runs only once.
 */
package com.xm.agt.temp.view;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		final XListView listView;
		GlobalLayoutListener(XListView listView) {
		this.listView=listView;
	}
		@Override
		public void onGlobalLayout() {
			listView.contentHeight = listView.contentView.getHeight();
			listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	};
