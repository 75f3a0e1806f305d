/*
 * Opens a fresh address picker when the address field of the range popup is tapped. The tapped
 * view goes to AddressResultListener, which writes the chosen address into it.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.view.View;

class AddressPickClickListener implements View.OnClickListener {
    final DateRangePopup owner;
    private final Activity activity;

    AddressPickClickListener(DateRangePopup owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AddressPicker().show(activity, new AddressResultListener(this, v));
    }
}
