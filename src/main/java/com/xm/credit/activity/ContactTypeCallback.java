/*
 * Applies a choice from the other-contact relation picker: the shown label goes to relativeText
 * and its code to contactValue, which the save sends.
 */
package com.xm.credit.activity;

import com.xm.credit.device.SelectionCallback;

class ContactTypeCallback implements SelectionCallback {
    final CreditContactActivity activity;

    ContactTypeCallback(final CreditContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value, String code) {
        activity.relativeText.setText(value);
        activity.contactValue = code;
    }
}
