/*
 * Records changes to one contact-screen TextView under the given flag and appends each record to
 * contactJsonArray, the same array ContactFieldWatcher fills and operRecs later sends.
 */
package com.xm.credit.activity;

import android.widget.TextView;

import com.xm.credit.record.TextChangeRecorder;

import org.json.JSONObject;

class ContactViewWatcher extends TextChangeRecorder {
    final CreditContactActivity activity;

    ContactViewWatcher(final CreditContactActivity activity, final TextView view, final String flag) {
        super(view, flag);
        this.activity = activity;
    }

    @Override
    public void submitRecord(JSONObject record) {
        activity.contactJsonArray.put(record);
    }
}
