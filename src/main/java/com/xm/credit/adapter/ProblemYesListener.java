/*
 * Handles the yes button in problem mode: on becoming checked it marks the row as 2 in answers and
 * reports the problem id with result 1; unchecking does nothing.
 */
package com.xm.credit.adapter;

import android.widget.CompoundButton;

class ProblemYesListener implements CompoundButton.OnCheckedChangeListener {
	final BaseQuestionAdapter adapter;
	private final int position;

	ProblemYesListener(BaseQuestionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.adapter.answers[this.position] = 2;
			this.adapter.onAnswer(this.adapter.items.get(this.position).getProblemId(), 1);
		}
	}

}
