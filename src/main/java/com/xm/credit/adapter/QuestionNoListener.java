/*
 * Handles the no button in quest mode: on becoming checked it marks the row as 1 in answers and
 * reports the quest id with result 0; unchecking does nothing.
 */
package com.xm.credit.adapter;

import android.widget.CompoundButton;

class QuestionNoListener implements CompoundButton.OnCheckedChangeListener{
	private final int position;
	final BaseQuestionAdapter adapter;
	QuestionNoListener(
			BaseQuestionAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.adapter.answers[this.position] = 1;
			this.adapter.onAnswer(this.adapter.items.get(this.position).getQuestId(), 0);
		}
	
	}

}
