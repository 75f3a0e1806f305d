/*
 * Receives the company-type choice from the list popup. The chosen label goes both to the
 * on-screen text and to the owner's companyProperty field, which the submit request sends.
 */
package com.xm.credit.jobinfo;

import com.xm.credit.device.SelectionCallback;

class CompanyPropertyPickCallback implements SelectionCallback {
    final WorkerMessageFragment owner;

    CompanyPropertyPickCallback(WorkerMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String sz, String sz1) {
        owner.companyPropertyText.setText(sz);
        owner.companyProperty = sz;
    }
}
