/*
 * Receives a work-years choice: the display label goes to the on-screen text, while the paired
 * code, not the label, is stored in the owner's workYears.
 */
package com.xm.credit.jobinfo;

import com.xm.credit.device.SelectionCallback;

class WorkYearsPickCallback implements SelectionCallback {
    final WorkerMessageFragment owner;

    WorkYearsPickCallback(WorkerMessageFragment sfMsg) {
        owner = sfMsg;
    }

    @Override
    public void onSelected(String sz, String sz1) {
        owner.workYearsText.setText(sz);
        owner.workYears = sz1;
    }
}
