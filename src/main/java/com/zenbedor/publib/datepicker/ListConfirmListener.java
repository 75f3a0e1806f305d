/*
 * Reads the picks of three string lists, joins them without a separator, passes the result to the
 * ValueCallback and closes the owner's popup.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.ListView;

import java.util.List;

class ListConfirmListener implements View.OnClickListener {
    final DatePickerPopup owner;
    private final List cityItems;
    private final ListView cityView;
    private final List areaItems;
    private final ListView areaView;
    private final ValueCallback callback;
    private final List provinceItems;
    private final ListView provinceView;

    ListConfirmListener(DatePickerPopup owner, List provinceItems, ListView provinceView, List cityItems, ListView cityView, List areaItems, ListView areaView, ValueCallback callback) {
        this.owner = owner;
        this.provinceItems = provinceItems;
        this.provinceView = provinceView;
        this.cityItems = cityItems;
        this.cityView = cityView;
        this.areaItems = areaItems;
        this.areaView = areaView;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Each pick is the item two rows below its list's first visible row; with first visible
        // rows 0, 3 and 1, items 2, 5 and 3 are joined.
        String province = (String) provinceItems.get(provinceView.getFirstVisiblePosition() + 2);
        String city = (String) cityItems.get(cityView.getFirstVisiblePosition() + 2);
        String area = (String) areaItems.get(areaView.getFirstVisiblePosition() + 2);
        callback.onPicked(province + city + area);
        // The callback runs first, then the popup is dismissed and its reference is cleared.
        owner.popup.dismiss();
        owner.popup = null;
    }
}
