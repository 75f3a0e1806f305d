/*
 * Receives PushMessageAdapter's own set of selected message ids when notifySelectionChanged finds
 * a non-empty selection.
 */
package com.leaf.view;

import java.util.Set;

public interface SelectionCallback {
	public void onSelectionChanged(Set<String> ids);
}
