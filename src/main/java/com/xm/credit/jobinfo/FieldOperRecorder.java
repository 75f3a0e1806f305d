/*
 * Text-change recorder that appends each record it submits to the operRecords array of a
 * StudentMessageFragment owner.
 */
package com.xm.credit.jobinfo;

import android.widget.TextView;

import com.xm.credit.record.TextChangeRecorder;

import org.json.JSONObject;

class FieldOperRecorder extends TextChangeRecorder {
    final StudentMessageFragment owner;
    FieldOperRecorder(StudentMessageFragment owner, TextView tv, String sz) {
        super(tv, sz);
        this.owner = owner;
    }

    @Override
    public void submitRecord(JSONObject jo) {
        owner.operRecords.put(jo);
    }
}
