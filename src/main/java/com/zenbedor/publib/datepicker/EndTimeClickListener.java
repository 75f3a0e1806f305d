/*
 * Opens a new date picker titled for the end time when the end-date field is tapped, and writes
 * the result back into that field.
 */
package com.zenbedor.publib.datepicker;

import android.app.Activity;
import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
    final DateRangePopup owner;
    private final Activity activity;

    EndTimeClickListener(DateRangePopup owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerPopup().show(activity, "选择结束时间", new EndTimeCallback(this, v));
    }
}
