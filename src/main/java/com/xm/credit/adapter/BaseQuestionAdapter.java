/*
 * Feeds a list of yes/no questions to a ListView, one row per item, with numbered text and two
 * radio buttons. questMode picks which ResultList fields are shown and which listener pair handles
 * checks. Each listener stores the choice in answers and reports it through the subclass's
 * onAnswer.
 */
package com.xm.credit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.bean.ResultListBean.ResultList;

import java.util.List;

public abstract class BaseQuestionAdapter extends BaseAdapter {
	List<ResultList> items;
	private boolean questMode;
	private Context context;

	// 1 = "no" checked, 2 = "yes" checked, 0 = unanswered
	int[] answers;

	public BaseQuestionAdapter(List<ResultList> items, Context context, boolean questMode) {
		super();
		this.context = context;
		this.items = items;
		this.questMode = questMode;
		// Sized once here, so the items list must not grow afterward, or positions beyond the
		// array length throw.
		answers = new int[items.size()];

		for (int i = 0; i < items.size(); ++i)
			answers[i] = 0;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public abstract void onAnswer(int id, int result);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(CreditLayoutIds.item_listview_basequestion, null);
		ViewHolder holder = new ViewHolder(this);
		holder.questionText = (TextView) view.findViewById(CreditViewIds.tv_base_question);
		holder.noButton = (RadioButton) view.findViewById(CreditViewIds.tv_base_question_no);
		holder.yesButton = (RadioButton) view.findViewById(CreditViewIds.tv_base_question_yes);
		// Restoring from answers happens before listeners are attached, so it does not call
		// onAnswer again.
		if (answers[position] == 1)
			holder.noButton.setChecked(true);
		else if (answers[position] == 2)
			holder.yesButton.setChecked(true);
		if (questMode) {
			// position + 1 is added before the string is joined, so position 0 shows as 1、.
			holder.questionText.setText(position + 1 + "、" + items.get(position).getQuestContent());
			holder.noButton.setOnCheckedChangeListener(new QuestionNoListener(this, position));
			holder.yesButton.setOnCheckedChangeListener(new QuestionYesListener(this, position));
			// These checks run after the listeners are attached, so a stored server answer fires
			// them: answer status 0 checks no, which sets answers to 1 and calls onAnswer with the
			// quest id and 0.
			if (items.get(position).getAnsId() != 0) {
				if (items.get(position).getAnswerStatus() == 0) {
					holder.noButton.setChecked(true);
				} else if (items.get(position).getAnswerStatus() == 1) {
					holder.yesButton.setChecked(true);
				}
			}
		} else {
			holder.questionText.setText(position + 1 + "、" + items.get(position).getProblemContent());
			holder.noButton.setOnCheckedChangeListener(new ProblemNoListener(this, position));
			holder.yesButton.setOnCheckedChangeListener(new ProblemYesListener(this, position));
		}
		return view;
	}

}
