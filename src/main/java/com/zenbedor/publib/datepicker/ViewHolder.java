/*
 * Holds the label of one recycled row, so getView need not look it up again.
 */
package com.zenbedor.publib.datepicker;

import android.widget.TextView;

class ViewHolder {
    final TextListAdapter adapter;
    TextView label;

    ViewHolder(TextListAdapter adapter) {
        this.adapter = adapter;
    }
}
