/*
 * Holds the text and two radio buttons found for one question row, plus the adapter that built it.
 */
package com.xm.credit.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class ViewHolder {
	TextView questionText;
	RadioButton yesButton;
	RadioButton noButton;

	final BaseQuestionAdapter adapter;

	ViewHolder(BaseQuestionAdapter adapter) {
		this.adapter = adapter;
	}
}
