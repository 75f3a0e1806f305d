/*
 * Closes the range popup when its background is tapped and clears the shared popup reference.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;

class DismissPopupListener implements View.OnClickListener
{
    final DateRangePopup owner;

    DismissPopupListener(DateRangePopup owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.popup.dismiss();
        owner.popup = null;
    }
}
