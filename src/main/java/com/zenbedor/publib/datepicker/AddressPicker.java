/*
 * Builds and shows a full-screen popup of four linked scrolling lists for province, city, area and
 * town, filled from AddrHelper. Each list is padded with null rows so that the entry two rows
 * below the first visible row is the current pick. Each scroll listener gets the lists of the
 * levels below its own, and the confirm listener reads all four picks and reports them through the
 * AddressCallback. The static popup field is shared across instances so that only one picker shows
 * at a time.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;
import com.zenbedor.publib.corebase.AddrBean;
import com.zenbedor.publib.corebase.AddrHelper;

import java.util.List;

public class AddressPicker
{
    /**
     * Shared by every instance, so show opens nothing while a picker is showing; the dismiss
     * listener and CloseClickListener set it back to null.
     */
    static PopupWindow popup;

    private View buildView(Activity act, final boolean oldAddr, final AddressCallback resulthandler)
    {
        final AddrHelper helper = new AddrHelper(act);
        LayoutInflater inflater = act.getLayoutInflater();
        View view = inflater.inflate(LayoutIds.pub_addr, null);
        ListView provinceList = view.findViewById(ViewIds.province);
        ListView cityList = view.findViewById(ViewIds.city);
        ListView areaList = view.findViewById(ViewIds.area);
        ListView streetList = view.findViewById(ViewIds.township);
        TextView provinceText = view.findViewById(ViewIds.tv01);
        TextView cityText = view.findViewById(ViewIds.tv02);
        TextView areaText = view.findViewById(ViewIds.tv03);
        TextView streetText = view.findViewById(ViewIds.tv04);
        // empty rows before and after the entries so that the row two below the first visible one is the picked one
        List<AddrBean> provinces = helper.getProvince();
        provinces.add(0, null);
        provinces.add(0, null);
        provinces.add(null);
        provinces.add(null);
        // Provinces have two leading null rows, so index 4 is the third province, and the first
        // city list is loaded for it.
        List<AddrBean> cities = helper.getCity(provinces.get(4));
        // Lower levels get three leading null rows, one more than provinces, so index 5 is their
        // third entry and their starting selection is 3 rather than 2.
        cities.add(0, null);
        cities.add(0, null);
        cities.add(0, null);
        cities.add(null);
        cities.add(null);
        List<AddrBean> areas = helper.getArea(cities.get(5));
        areas.add(0, null);
        areas.add(0, null);
        areas.add(0, null);
        areas.add(null);
        areas.add(null);
        List<AddrBean> streets = helper.getTownShip(areas.get(5));
        streets.add(0, null);
        streets.add(0, null);
        streets.add(0, null);
        streets.add(null);
        streets.add(null);
        // Old-address mode hides only the area and town views; their lists are still filled and
        // still passed to the listeners.
        if (oldAddr)
        {
            areaList.setVisibility(View.GONE);
            streetList.setVisibility(View.GONE);
            areaText.setVisibility(View.GONE);
            streetText.setVisibility(View.GONE);
        }
        // Tapping the background closes the picker without calling the callback.
        view.findViewById(ViewIds.bg).setOnClickListener(new CloseClickListener(this));
        view.findViewById(ViewIds.sure).setOnClickListener(new AddressConfirmListener(this,
                helper, provinces, provinceList, cities, cityList,
                areas, areaList, streets, streetList, oldAddr, resulthandler));
        AddressAdapter provinceAdapter = new AddressAdapter(this, act.getLayoutInflater(), provinces);
        AddressAdapter cityAdapter = new AddressAdapter(this, act.getLayoutInflater(), cities);
        AddressAdapter areaAdapter = new AddressAdapter(this, act.getLayoutInflater(), areas);
        AddressAdapter streetAdapter = new AddressAdapter(this, act.getLayoutInflater(), streets);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        areaList.setAdapter(areaAdapter);
        streetList.setAdapter(streetAdapter);
        // Each scroll listener receives the lists, adapters and views of every level below its
        // own, and the label for its own level.
        provinceList.setOnScrollListener(new ThreeLevelScrollListener(this, provinceList,
                cities, helper, provinces, cityAdapter, cityList,
                areas, areaAdapter, areaList,
                streets, streetAdapter, streetList, provinceText));
        cityList.setOnScrollListener(new TwoLevelScrollListener(this, cityList,
                areas, helper, cities, areaAdapter,
                areaList, streets, streetAdapter,streetList, cityText));
        areaList.setOnScrollListener(new OneLevelScrollListener(this, areaList, streets, helper,
                areas, streetAdapter, streetList, areaText));
        streetList.setOnScrollListener(new SingleListScrollListener(this, streetList, streetText, streets));
        // A selection puts index selection+2 in the picked slot. So 2+2 is the third province and
        // 3+2 the third entry of each lower level, matching the lists loaded above.
        provinceList.setSelection(2);
        cityList.setSelection(3);
        areaList.setSelection(3);
        streetList.setSelection(3);
        return view;
    }

    public void show(Activity activity, AddressCallback callback)
    {
        show(activity, false, callback);
    }

    public void show(Activity activity, boolean oldAddr, AddressCallback callback)
    {
        if (popup == null || !popup.isShowing())
        {
            View addrView = buildView(activity, oldAddr, callback);
            final PopupWindow shown = new PopupWindow(addrView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popup = shown;
            shown.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    // Clears the field only if it still refers to this popup, so dismissing an
                    // older popup cannot drop a newer one's reference.
                    if (popup == shown)
                        popup = null;
                }
            });
            // A background drawable lets outside touches and the back key dismiss the popup.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
            // Placed at the bottom of the activity's decor view; the MATCH_PARENT sizes above make
            // it full-screen.
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
