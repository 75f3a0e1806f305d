/*
 * Reports the final result of a user-level action: success, or an error message.
 */
package com.leaf.connection;

public interface ActionCallback {

	void onSuccess();
	
	void onError(String errorMsg);
}
