/*
 * Receives the picked address for a DateRangePopup: it shows the names in the tapped field and
 * stores the code for submission.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.TextView;

class AddressResultListener implements AddressCallback
{
    final AddressPickClickListener owner;
    private final View view;

    AddressResultListener(AddressPickClickListener owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAddressSelected(String province, String city, String county, String street, String code)
    {
        ((TextView) view).setText(province + city + county + street);
        owner.owner.code = code;
    }
}
