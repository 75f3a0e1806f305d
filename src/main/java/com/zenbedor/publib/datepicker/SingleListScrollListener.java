/*
 * Scroll listener for a single address list. It shows the name of the marked row, two rows below
 * the first visible one, in a hint label, and it aligns the list when scrolling stops.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.corebase.AddrBean;

import java.util.List;

class SingleListScrollListener implements OnScrollListener {

	private final ListView listView;
	private final TextView hintView;
	private final List items;

	SingleListScrollListener(AddressPicker picker, ListView listView,
			TextView hintView, List items) {
		this.picker = picker;
		this.listView = listView;
		this.hintView = hintView;
		this.items = items;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ListView lv = (ListView) view;
		// When the first visible row is 0, the marked row is index 2, a padding row, so --空-- is
		// shown.
		hintView.setText(items.get(lv.getFirstVisiblePosition() + 2) != null ? ((AddrBean) items
				.get(lv.getFirstVisiblePosition() + 2)).getAddr_name() : "");
		if (lv.getFirstVisiblePosition() == 0) {
			hintView.setText("--空--");
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		ListView lv = (ListView) view;
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			ListView tmpv = listView;
			// Selecting the first visible position again snaps a half-scrolled row to the top.
			tmpv.setSelection(tmpv.getFirstVisiblePosition());
		}
	}
	
	final AddressPicker picker;
}
