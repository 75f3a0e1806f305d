/*
 * Writes the picked date text into the end-date field it was given; SubmitClickListener later
 * reads and formats that text.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.TextView;

class EndTimeCallback implements ValueCallback {
    final EndTimeClickListener owner;
    private final View view;

    EndTimeCallback(EndTimeClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onPicked(String times) {
        TextView s = (TextView) view;
        s.setText(times);
    }
}
