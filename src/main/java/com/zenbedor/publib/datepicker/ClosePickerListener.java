/*
 * Closes the date picker popup when tapped and clears the owner's popup reference.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;

class ClosePickerListener implements View.OnClickListener {
    final DatePickerPopup owner;


    ClosePickerListener(DatePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popup.dismiss();
        owner.popup = null;
    }
}
