/*
 * Holds a single int constant, pub_addr, set to a fixed literal value.
 */
package com.zenbedor.publib;

public final class AddressIds {

	public static final int pub_addr = 2131034127;
}
