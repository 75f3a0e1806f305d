/*
 * Text-change recorder for the company-type label that appends each record it produces to the
 * owner fragment's shared operRecords array, which the step upload later sends as operRecs.
 */
package com.xm.credit.jobinfo;

import android.widget.TextView;

import com.xm.credit.record.TextChangeRecorder;

import org.json.JSONObject;

class CompanyPropertyRecorder extends TextChangeRecorder {
    final WorkerMessageFragment owner;
    CompanyPropertyRecorder(WorkerMessageFragment owner, TextView tv, String sz) {
        super(tv, sz);
        this.owner = owner;
    }

    @Override
    public void submitRecord(JSONObject jo) {
        owner.operRecords.put(jo);
    }
}
