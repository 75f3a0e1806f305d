/*
 * Applies a choice from the parent relation picker by setting fatherMotherRelationText only; the
 * save reads that text to decide the parent's type.
 */
package com.xm.credit.activity;

import com.xm.credit.device.SelectionCallback;

class ContactTypeSelectCallback implements SelectionCallback {
    final CreditContactActivity activity;

    ContactTypeSelectCallback(final CreditContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value, String code) {
        activity.fatherMotherRelationText.setText(value);
    }
}
