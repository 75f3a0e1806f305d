/*
 * Sends every value of the range popup to its RangeCallback when the submit button is tapped, then
 * closes the popup.
 */
package com.zenbedor.publib.datepicker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class SubmitClickListener implements View.OnClickListener {
    final DateRangePopup owner;
    private final RangeCallback callback;
    private final TextView startView;
    private final TextView endView;
    private final EditText remarkEdit;
    private final TextView extraView;

    SubmitClickListener(DateRangePopup owner, RangeCallback callback, TextView startView, TextView endView, EditText remarkdit, TextView extraView) {
        this.owner = owner;
        this.callback = callback;
        this.startView = startView;
        this.endView = endView;
        this.remarkEdit = remarkdit;
        this.extraView = extraView;
    }

    @Override
    public void onClick(View v) {
        // Arguments in order: both dates passed through formatDate, then the text field and the
        // address text as shown, then the owner's code and tabIndex. Fields hidden by itemType are
        // still read.
        callback.onRangeSelected(
                owner.formatDate(startView.getText().toString()),
                owner.formatDate(endView.getText().toString()),
                remarkEdit.getText().toString(),
                extraView.getText().toString(), owner.code, owner.tabIndex);
        owner.popup.dismiss();
        owner.popup = null;
    }
}
