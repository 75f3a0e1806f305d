/*
 * Scroll listener for the city list. It keeps a hint label in step with the marked row and, once
 * scrolling stops, reloads the town list for that row. The marked row is two rows below the first
 * visible one. The lists carry three null rows in front and two behind, so the first real entry
 * sits at index 3.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.corebase.AddrBean;
import com.zenbedor.publib.corebase.AddrHelper;

import java.util.List;

class OneLevelScrollListener implements OnScrollListener {

	private final ListView cityListView;
	private final List townItems;
	private final AddrHelper addrHelper;
	private final List cityItems;
	private final AddressAdapter townAdapter;
	private final ListView townListView;
	private final TextView hintView;

	OneLevelScrollListener(AddressPicker picker, ListView cityListView,
			List townItems, AddrHelper addrHelper, List cityItems,
			AddressAdapter townAdapter, ListView townListView,
			TextView hintView) {
		this.picker = picker;
		this.cityListView = cityListView;
		this.townItems = townItems;
		this.addrHelper = addrHelper;
		this.cityItems = cityItems;
		this.townAdapter = townAdapter;
		this.townListView = townListView;
		this.hintView = hintView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ListView lv = (ListView) view;
		// When the first visible row is 1, this reads index 3, the first real entry. When it is 0,
		// index 2 is padding and the hint shows --空-- instead.
		hintView.setText(cityItems.get(lv.getFirstVisiblePosition() + 2) != null ? ((AddrBean) cityItems
				.get(lv.getFirstVisiblePosition() + 2)).getAddr_name() : "");
		if (lv.getFirstVisiblePosition() == 0) {
			hintView.setText("--空--");
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		ListView lv = (ListView) view;
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			ListView tmpv = cityListView;
			// Aligns the list to its first visible row, then rebuilds townItems in place with the
			// same padding before notifying the town adapter.
			tmpv.setSelection(tmpv.getFirstVisiblePosition());

			townItems.clear();
			townItems.addAll(addrHelper
					.getTownShip((AddrBean) cityItems.get(lv
							.getFirstVisiblePosition() + 2)));
			townItems.add(0, null);
			townItems.add(0, null);
			townItems.add(0, null);
			townItems.add(null);
			townItems.add(null);
			townAdapter.notifyDataSetChanged();
			townListView.setSelection(3);
		}
	}
	
	final AddressPicker picker;
}
