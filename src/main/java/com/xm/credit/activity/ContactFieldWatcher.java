/*
 * Records edits to one contact-screen EditText under the given flag and appends each record to the
 * activity's contactJsonArray, which ContactRecordUploadCallback later sends as operRecs.
 */
package com.xm.credit.activity;

import android.widget.EditText;

import com.xm.credit.record.EditRecorder;

import org.json.JSONObject;

class ContactFieldWatcher extends EditRecorder {
    final CreditContactActivity activity;

    ContactFieldWatcher(final CreditContactActivity activity, final EditText view, final String flag) {
        super(view, flag);
        this.activity = activity;
    }

    @Override
    public void submitRecord(JSONObject record) {
        activity.contactJsonArray.put(record);
    }
}
