/*
 * Callback told the text and position of the tapped icon entry.
 */
package com.zenbedor.publib.datepicker;

public interface IconMenuCallback {

    public abstract void sure(String text, int position);
}
