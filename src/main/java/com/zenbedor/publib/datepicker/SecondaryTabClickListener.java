/*
 * DateRangePopup builds this with the secondary tab as primaryTab, so the same styling as in
 * PrimaryTabClickListener marks the tapped tab as selected; it records tab 1.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.TextView;

import com.zenbedor.publib.DrawableIds;

class SecondaryTabClickListener implements View.OnClickListener {
    final DateRangePopup owner;
    private final TextView primaryTab;
    private final TextView secondaryTab;

    SecondaryTabClickListener(DateRangePopup owner, TextView primaryTab, TextView secondaryTab) {
        this.owner = owner;
        this.primaryTab = primaryTab;
        this.secondaryTab = secondaryTab;
    }

    @Override
    public void onClick(View v) {
        // Same colours as PrimaryTabClickListener: the first goes on the tapped tab, the second on
        // the other one.
        primaryTab.setTextColor(0xff1369b2);
        secondaryTab.setTextColor(0xffccd2e0);
        primaryTab.setBackgroundResource(DrawableIds.pub_shape_roundrectangel_whitewithblue03);
        secondaryTab.setBackgroundResource(DrawableIds.pub_shape_roundrectangel_whitewithgray03);
        owner.tabIndex = 1;
    }
}
