/*
 * Narrows TextChangeRecorder to EditText views; its behaviour is unchanged.
 */
package com.xm.credit.record;

import android.widget.EditText;

/**
 * 输入框的修改记录 (即 TextChangeRecorder)
 */
public abstract class EditRecorder extends TextChangeRecorder {

	public EditRecorder(EditText view, String flag) {
		super(view, flag);
	}
}
