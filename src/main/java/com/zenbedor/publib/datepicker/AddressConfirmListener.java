/*
 * Confirms the address shown in the four scrolling lists and hands it to the caller. On a tap it
 * reads the entry in each list's picked slot and takes the code of the most specific level that
 * has a name. It shortens that code in old-address mode, calls the AddressCallback and then closes
 * the popup. The lists and views are the same objects that AddressPicker built and its scroll
 * listeners refill, so the read sees their current contents.
 */
package com.zenbedor.publib.datepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.zenbedor.publib.corebase.AddrBean;
import com.zenbedor.publib.corebase.AddrHelper;

import java.util.List;

class AddressConfirmListener implements View.OnClickListener
{
    /**
     * The picker whose static popup is dismissed after the result is sent.
     */
    final AddressPicker owner;
    private final AddrHelper helper;
    private final List provinces;
    private final ListView provinceView;
    private final List cities;
    private final ListView cityView;
    private final List areas;
    private final ListView areaView;
    private final List towns;
    private final ListView townView;
    private final boolean oldAddr;
    private final AddressCallback resultHandler;

    AddressConfirmListener(AddressPicker owner, AddrHelper helper, List provinces, ListView provinceView, List cities, ListView cityView, List areas, ListView areaView, List towns, ListView townView, boolean oldAddr, AddressCallback resultHandler)
    {
        this.owner = owner;
        this.helper = helper;
        this.provinces = provinces;
        this.provinceView = provinceView;
        this.cities = cities;
        this.cityView = cityView;
        this.areas = areas;
        this.areaView = areaView;
        this.towns = towns;
        this.townView = townView;
        this.oldAddr = oldAddr;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onClick(View v)
    {
        // The database is closed before the names are read; from here on only the in-memory lists
        // are used.
        helper.closeDatabase();
        String province = "";
        String city = "";
        String area = "";
        String town = "";
        // The picked slot is two rows below the first visible row, so with first visible row 3 the
        // entry at index 5 is used. Padding rows are null, so a level whose slot falls on padding
        // keeps an empty name.
        if (provinces.get(provinceView.getFirstVisiblePosition() + 2) != null)
            province = ((AddrBean) provinces.get(provinceView.getFirstVisiblePosition() + 2)).getAddr_name();
        if (cities.get(cityView.getFirstVisiblePosition() + 2) != null)
            city = ((AddrBean) cities.get(cityView.getFirstVisiblePosition() + 2)).getAddr_name();
        if (areas.get(areaView.getFirstVisiblePosition() + 2) != null)
            area = ((AddrBean) areas.get(areaView.getFirstVisiblePosition() + 2)).getAddr_name();
        if (towns.get(townView.getFirstVisiblePosition() + 2) != null)
            town = ((AddrBean) towns.get(townView.getFirstVisiblePosition() + 2)).getAddr_name();
        // the code of the most specific level that was picked
        String code = "";
        // For example, an empty town and a named area give the area's code, and four empty names
        // leave the code as "".
        if (!TextUtils.isEmpty(town))
            code = ((AddrBean) towns.get(townView.getFirstVisiblePosition() + 2)).getAddr_code();
        else if (!TextUtils.isEmpty(area))
            code = ((AddrBean) areas.get(areaView.getFirstVisiblePosition() + 2)).getAddr_code();
        else if (!TextUtils.isEmpty(city))
            code = ((AddrBean) cities.get(cityView.getFirstVisiblePosition() + 2)).getAddr_code();
        else if (!TextUtils.isEmpty(province))
            code = ((AddrBean) provinces.get(provinceView.getFirstVisiblePosition() + 2)).getAddr_code();
        // In old-address mode only the first five characters of the code are kept; a province code
        // is shorter and stays whole.
        if (oldAddr && code.length() > 5)
            code = code.substring(0, 5);
        // The callback runs before the dismiss, while the popup is still showing.
        resultHandler.onAddressSelected(province, city, area, town, code);
        // The popup's dismiss listener clears the shared field, so the next show builds a new one.
        if (owner.popup != null)
            owner.popup.dismiss();
    }
}
