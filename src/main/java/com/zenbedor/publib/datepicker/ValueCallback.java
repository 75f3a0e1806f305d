/*
 * Receives the text picked in a picker popup.
 */
package com.zenbedor.publib.datepicker;

public interface ValueCallback
{
    void onPicked(String times);
}
