/*
 * Writes the picked date text into the start-date field it was given, which SubmitClickListener
 * later reads and formats.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.TextView;

class StartTimeCallback implements ValueCallback
{
    final StartTimeClickListener owner;
    private final View view;


    StartTimeCallback(StartTimeClickListener owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onPicked(String times)
    {
        TextView s = (TextView) view;
        s.setText(times);
    }
}
