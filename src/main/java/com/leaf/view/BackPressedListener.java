/*
 * Callback that BaseDialog notifies after Dialog's default back-press handling has run.
 */
package com.leaf.view;

public interface BackPressedListener {
	void onBack();
}
