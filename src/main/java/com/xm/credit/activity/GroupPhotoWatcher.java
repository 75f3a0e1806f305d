/*
 * Every watcher built on the same activity appends to that activity's single jsonArray, so records
 * from different fields land in one list in the order they are submitted.
 */
package com.xm.credit.activity;

import android.widget.EditText;

import com.xm.credit.record.EditRecorder;

import org.json.JSONObject;

/**
 * Adds each edit record from the given field to jsonArray.
 */
class GroupPhotoWatcher extends EditRecorder {
    final CreditGroupPhotoActivity activity;

    GroupPhotoWatcher(final CreditGroupPhotoActivity activity, final EditText view, final String flag) {
        super(view, flag);
        this.activity = activity;
    }

    @Override
    public void submitRecord(JSONObject record) {
        activity.jsonArray.put(record);
    }
}
