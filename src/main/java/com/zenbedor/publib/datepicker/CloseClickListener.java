/*
 * Closes the address picker when its background is tapped and clears the shared popup reference.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AddressPicker owner;

    CloseClickListener(AddressPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popup.dismiss();
        owner.popup = null;
    }
}
