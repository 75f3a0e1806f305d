/*
 * Ties an EditText to a record name through EditRecorder and appends each submitted JSON record to
 * the fragment's shared operRecords array, which is later sent as operRecs.
 */
package com.xm.credit.jobinfo;

import android.widget.EditText;

import com.xm.credit.record.EditRecorder;

import org.json.JSONObject;

class InputRecordWatcher extends EditRecorder {
    final StudentMessageFragment outerFragment;
    InputRecordWatcher(StudentMessageFragment fragment, EditText edit, String name) {
        super(edit, name);
        outerFragment = fragment;
    }

    @Override
    public void submitRecord(JSONObject jo) {
        outerFragment.operRecords.put(jo);
    }
}
