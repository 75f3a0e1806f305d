/*
 * Scroll listener for the city list. Once scrolling stops, it rebuilds the area list for the
 * marked city and then the town list for the area picked from it. Both lists are refilled in place
 * with three null rows in front and two behind, their adapters are notified, and their views are
 * scrolled to index 3.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.corebase.AddrBean;
import com.zenbedor.publib.corebase.AddrHelper;

import java.util.List;

class TwoLevelScrollListener implements OnScrollListener {

	private final ListView cityListView;
	private final List areaItems;
	private final AddrHelper addrHelper;
	private final List cityItems;
	private final AddressAdapter areaAdapter;
	private final ListView areaListView;
	private final List townItems;
	private final AddressAdapter townAdapter;
	private final ListView townListView;
	private final TextView hintView;

	TwoLevelScrollListener(AddressPicker picker, ListView cityListView,
			List areaItems, AddrHelper addrHelper, List cityItems,
			AddressAdapter areaAdapter, ListView areaListView, List townItems,
			AddressAdapter townAdapter, ListView townListView, TextView hintView) {
		this.picker = picker;
		this.cityListView = cityListView;
		this.areaItems = areaItems;
		this.addrHelper = addrHelper;
		this.cityItems = cityItems;
		this.areaAdapter = areaAdapter;
		this.areaListView = areaListView;
		this.townItems = townItems;
		this.townAdapter = townAdapter;
		this.townListView = townListView;
		this.hintView = hintView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ListView lv = (ListView) view;
		// When the first visible row is 0, the marked row is index 2, a padding row, so --空--
		// replaces the empty text.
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
			// Aligns cityListView to its first visible row, then reads the marked city from lv at
			// the first visible position plus 2.
			tmpv.setSelection(tmpv.getFirstVisiblePosition());

			areaItems.clear();
			areaItems.addAll(addrHelper
					.getArea((AddrBean) cityItems.get(lv
							.getFirstVisiblePosition() + 2)));
			areaItems.add(0, null);
			areaItems.add(0, null);
			areaItems.add(0, null);
			areaItems.add(null);
			areaItems.add(null);
			areaAdapter.notifyDataSetChanged();
			areaListView.setSelection(3);

			townItems.clear();
			// Runs after the area list is rebuilt because it reads from it. Index 5 is used when
			// areaItems holds real entries; for example, four areas give nine rows and index 5 is
			// the third area. With no areas the list has five rows and index 4 is used.
			townItems.addAll(addrHelper
					.getTownShip((AddrBean) areaItems
							.get(areaItems.size() > 5 ? 5 : 4)));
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
