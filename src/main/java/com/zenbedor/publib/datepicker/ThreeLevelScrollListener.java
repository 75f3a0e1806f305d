/*
 * Scroll listener that rebuilds three dependent lists in a chain once the list it watches stops
 * scrolling. The marked entry of cityItems feeds getCity into provinceItems, the entry picked from
 * provinceItems feeds getArea into areaItems, and the entry picked from areaItems feeds
 * getTownShip into townItems. Each list is refilled in place, padded, and its adapter notified.
 * The order matters because each step reads the list that was just rebuilt.
 */
package com.zenbedor.publib.datepicker;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedor.publib.corebase.AddrBean;
import com.zenbedor.publib.corebase.AddrHelper;

import java.util.List;

class ThreeLevelScrollListener implements OnScrollListener {

	private final ListView cityListView;
	private final ListView provinceListView;
	private final List provinceItems;
	private final AddrHelper addrHelper;
	private final List cityItems;
	private final AddressAdapter cityAdapter;
	private final List areaItems;
	private final AddressAdapter areaAdapter;
	private final ListView areaListView;
	private final List townItems;
	private final AddressAdapter townAdapter;
	private final ListView townListView;
	private final TextView hintView;

	ThreeLevelScrollListener(AddressPicker picker, ListView provinceListView,
			List provinceItems, AddrHelper addrHelper, List cityItems,
			AddressAdapter cityAdapter, ListView cityListView, List areaItems,
			AddressAdapter areaAdapter, ListView areaListView, List townItems,
			AddressAdapter townAdapter, ListView townListView,
			TextView hintView) {
		this.picker = picker;
		this.provinceListView = provinceListView;
		this.provinceItems = provinceItems;
		this.addrHelper = addrHelper;
		this.cityItems = cityItems;
		this.cityAdapter = cityAdapter;
		this.cityListView = cityListView;
		this.areaItems = areaItems;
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
		// The marked row is two rows below the first visible one, and a null padding row gives an
		// empty hint.
		hintView.setText(cityItems.get(lv.getFirstVisiblePosition() + 2) != null ? ((AddrBean) cityItems
				.get(lv.getFirstVisiblePosition() + 2)).getAddr_name() : "");
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		ListView lv = (ListView) view;
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			ListView tmpv = provinceListView;
			// Aligns provinceListView to its first visible row before the lists are rebuilt.
			tmpv.setSelection(tmpv.getFirstVisiblePosition());

			provinceItems.clear();
			provinceItems.addAll(addrHelper
					.getCity((AddrBean) cityItems.get(lv
							.getFirstVisiblePosition() + 2)));
			// blank rows before and after the entries
			provinceItems.add(0, null);
			provinceItems.add(0, null);
			provinceItems.add(0, null);
			provinceItems.add(null);
			provinceItems.add(null);
			cityAdapter.notifyDataSetChanged();
			// Selecting index 3 makes the first real entry the top visible row.
			cityListView.setSelection(3);

			areaItems.clear();
			// Index 5 is read when the padded list holds at least one real entry. For example,
			// four entries give nine rows, and index 5 is the third entry. With no entries only
			// five rows remain, and index 4, a null padding row, is passed.
			areaItems.addAll(addrHelper
					.getArea((AddrBean) provinceItems
							.get(provinceItems.size() > 5 ? 5 : 4)));
			areaItems.add(0, null);
			areaItems.add(0, null);
			areaItems.add(0, null);
			areaItems.add(null);
			areaItems.add(null);
			areaAdapter.notifyDataSetChanged();
			areaListView.setSelection(3);

			townItems.clear();
			// Same rule as above: a size of 5 or less means the list is only padding and index 4
			// is used, otherwise index 5.
			townItems.addAll(addrHelper
					.getTownShip((AddrBean) areaItems
							.get(areaItems.size() <= 5 ? 4 : 5)));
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
