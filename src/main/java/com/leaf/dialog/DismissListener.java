/*
 * Callback that BaseDialog invokes after its default back-key handling has run.
 */
package com.leaf.dialog;

public interface DismissListener {

	void onDismiss();

}
