/*
 * Start button on the case screen. It stamps endTime and reports the step, then branches on
 * CreditFlow.creditLiveFlag. "0" begins a new timed liveness step: it starts ForegroundMonitor and
 * opens LiveBodyActivity for a result with request code 0x11. Any other value goes straight to the
 * question screen.
 */
package com.xm.credit.activity;

import android.content.Intent;
import android.view.View;

import com.zenbedor.opencv.livebody.LiveBodyActivity;
import com.xm.credit.CreditAnimRes;
import com.xm.credit.flow.CreditFlow;
import com.xm.credit.record.ForegroundMonitor;

class ExampleStartClickListener implements View.OnClickListener {
    final CreditExampleActivity activity;

    ExampleStartClickListener(final CreditExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before reportCaseAction, the same order LivenessCheckCallback uses, because
        // ExampleRecordUploadCallback reads endTime when building the step record.
        activity.endTime = System.currentTimeMillis();
        activity.reportCaseAction("N", "CAS");
        // liveness check still pending: run it before the questions
        if (CreditFlow.creditLiveFlag.equals("0")) {
            // Restarting startTime here makes the liveness step's timing begin at this click.
            activity.startTime = System.currentTimeMillis();
            ForegroundMonitor.getInstance().startMonitoring(activity.getApplication());
            Intent intent = new Intent(activity, LiveBodyActivity.class);
            activity.startActivityForResult(intent, 0x11);
            activity.overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
        } else {
            Intent intent = new Intent(activity, CreditBaseQuestionActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
        }
    }
}
