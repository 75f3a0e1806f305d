/*
 * Result of the connect step: onSuccess once connected, onFailure otherwise.
 */
package com.leaf.connection;

public interface LoginCallback {

	void onSuccess();
	
	void onFailure();
}
