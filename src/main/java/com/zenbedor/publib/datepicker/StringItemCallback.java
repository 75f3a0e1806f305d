/*
 * Callback given the tapped row's text and its extra value.
 */
package com.zenbedor.publib.datepicker;

public interface StringItemCallback {

	public abstract void onStringSelected(String content, String extra);
}
