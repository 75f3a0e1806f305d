/*
 * Callback told the text and the index of the menu entry the user tapped.
 */
package com.zenbedor.publib.datepicker;

public interface CheckMenuCallback {

    public abstract void onItemSelected(String s, int i);
}
