/*
 * Takes the chosen day of the month from the string popup and shows it with the 号 suffix. The bare
 * number is stored in the owner's payDay for submission.
 */
package com.xm.credit.jobinfo;

import com.zenbedor.publib.datepicker.StringItemCallback;

class PayDayPickCallback implements StringItemCallback {
    final WorkerMessageFragment owner;
    PayDayPickCallback(WorkerMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStringSelected(String sz, String sz1) {
        owner.payDayText.setText(sz+"号");
        owner.payDay = sz;
    }
}
