/*
 * Edit recorder attached to each required text input; every JSON record it submits is appended to
 * the owner fragment's operRecords array for the later step upload.
 */
package com.xm.credit.jobinfo;

import android.widget.EditText;

import com.xm.credit.record.EditRecorder;

import org.json.JSONObject;

class EditTextRecorder extends EditRecorder {
    final WorkerMessageFragment owner;
    EditTextRecorder(WorkerMessageFragment owner, EditText et, String sz) {
        super(et, sz);
        this.owner = owner;
    }

    @Override
    public void submitRecord(JSONObject jo) {
        owner.operRecords.put(jo);
    }
}
