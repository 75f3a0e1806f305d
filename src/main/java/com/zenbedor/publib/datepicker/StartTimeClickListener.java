/*
 * Opens a new date picker titled for the start time when the start-date field is tapped, and
 * writes the result back into that field.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.view.View;

class StartTimeClickListener implements View.OnClickListener
{
    final DateRangePopup owner;
    private final Activity activity;

    StartTimeClickListener(DateRangePopup owner, Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        new DatePickerPopup().show(activity, "选择开始时间", new StartTimeCallback(this, view));
    }
}
