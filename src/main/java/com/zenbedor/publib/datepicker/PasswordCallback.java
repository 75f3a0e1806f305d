/*
 * Callback given the entered digit string once six digits are typed.
 */
package com.zenbedor.publib.datepicker;

public interface PasswordCallback {

	public abstract void sure(String s);
}
