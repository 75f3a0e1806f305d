/*
 * Marks the tab stored as primaryTab as selected and the other tab as not, and records tab 0 for
 * submit.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.TextView;

import com.zenbedor.publib.DrawableIds;

class PrimaryTabClickListener implements View.OnClickListener
{
    final DateRangePopup owner;
    private final TextView primaryTab;
    private final TextView secondaryTab;

    PrimaryTabClickListener(DateRangePopup owner, TextView primaryTab, TextView secondaryTab)
    {
        this.owner = owner;
        this.primaryTab = primaryTab;
        this.secondaryTab = secondaryTab;
    }

    @Override
    public void onClick(View v)
    {
        // Opaque ARGB colours: the first is for the selected tab's text and the second for the
        // unselected one, paired with the blue and grey outline backgrounds below.
        primaryTab.setTextColor(0xff1369b2);
        secondaryTab.setTextColor(0xffccd2e0);
        primaryTab.setBackgroundResource(DrawableIds.pub_shape_roundrectangel_whitewithblue03);
        secondaryTab.setBackgroundResource(DrawableIds.pub_shape_roundrectangel_whitewithgray03);
        owner.tabIndex = 0;
    }
}
