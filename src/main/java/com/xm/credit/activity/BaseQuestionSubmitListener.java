/*
 * Click handler for the question screen's submit action. It turns each loaded question into a JSON
 * answer object, taking the answer from the activity's requestParams map keyed by question id. It
 * stops with a toast at the first unanswered question. When every question is answered it stamps
 * endTime, reports the step, then submits the answers array; when questions were never loaded it
 * reloads them instead.
 */
package com.xm.credit.activity;

import android.view.View;

import com.zenbedor.publib.util.ToastHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BaseQuestionSubmitListener implements View.OnClickListener {
    final CreditBaseQuestionActivity activity;

    BaseQuestionSubmitListener(final CreditBaseQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.questions != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < activity.questions.size(); i++) {
                JSONObject obj = new JSONObject();
                try {
                    // every question needs an answer before anything is sent
                    if (!activity.requestParams.containsKey(activity.questions.get(i).getQuestId())) {
                        ToastHelper.show(activity.getApplication(), "请完善信息再提交");
                        return;
                    }
                    obj.put("questId", activity.questions.get(i).getQuestId());
                    obj.put("answerStatus", activity.requestParams.get(activity.questions.get(i).getQuestId()));
                    obj.put("ansId", activity.questions.get(i).getAnsId());
                    // Putting at index i keeps the answers in the same order as the questions
                    // list.
                    array.put(i, obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Stamped before the reports go out; RecordUploadCallback computes endTm and elapsedTm
            // from this field together with startTime.
            activity.endTime = System.currentTimeMillis();
            activity.submitAnswer("N", "BQS");
            activity.submitAnswers(array);
        } else {
            ToastHelper.show(activity.getApplication(), "数据未加载成功,重新加载中.");
            activity.loadQuestions();
        }
    }
}
