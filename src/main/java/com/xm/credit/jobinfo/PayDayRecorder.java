/*
 * Text-change recorder for the pay-day label; each record it submits is appended to the owner
 * fragment's operRecords, which the step record later uploads.
 */
package com.xm.credit.jobinfo;

import android.widget.TextView;

import com.xm.credit.record.TextChangeRecorder;

import org.json.JSONObject;

class PayDayRecorder extends TextChangeRecorder {
    final WorkerMessageFragment owner;
    PayDayRecorder(WorkerMessageFragment owner, TextView tv, String sz) {
        super(tv, sz);
        this.owner = owner;
    }

    @Override
    public void submitRecord(JSONObject jo) {
        owner.operRecords.put(jo);
    }
}
