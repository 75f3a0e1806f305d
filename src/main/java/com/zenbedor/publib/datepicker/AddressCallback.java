/*
 * Callback that receives the chosen province, city, area and town names and a code.
 */
package com.zenbedor.publib.datepicker;

public interface AddressCallback {

	public abstract void onAddressSelected(String province, String city,
			String area, String town, String code);
}
