/*
 * Runs the basic question-and-answer step inside the BaseCreditActivity frame. createContentView
 * inflates the list and next button, registers the screen with CreditFlow, and starts
 * loadQuestions. loadQuestions records a start time, starts ForegroundMonitor, and requests the
 * questions with the identity parameters. The pressure of each touch is fed to ForegroundMonitor
 * before normal dispatch. submitAnswers posts the collected answers. onNext records an end time,
 * sends a step record and closes the screen.
 */
package com.xm.credit.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.net.HttpRequest;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.bean.ResultListBean.ResultList;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;
import com.xm.credit.record.ForegroundMonitor;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class CreditBaseQuestionActivity extends BaseCreditActivity {
	ListView listView;
	private Button nextButton;
	List<ResultList> questions;
	HashMap<Object, Object> requestParams = new HashMap<Object, Object>();
	Long startTime;
	Long endTime;

	/**
	 * Unlike the other requests here, it stages no parameters; status and type only travel to
	 * RecordUploadCallback.
	 */
	final void submitAnswer(String status, String type) {
		HttpRequest.request(ApiPaths.host+ApiPaths.stepRecPath, new RecordUploadCallback(this,
				type, status));
	}

	final void loadQuestions() {
		startTime = Long.valueOf(System.currentTimeMillis());
		ForegroundMonitor.getInstance().startMonitoring(getApplication());
		LoadingUtils.showLoading(this);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getParam(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getParam(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getParam(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpRequest.addParams(params);
		HttpRequest.request(ApiPaths.host+ApiPaths.selectAnswerPath, new BaseQuestionCallback(this),false);
	}

	private void bindListeners() {
		nextButton.setOnClickListener(new BaseQuestionSubmitListener(this));
	}

	/**
	 * content is not put into the staged params; it goes to QuestionSubmitCallback along with the
	 * request.
	 */
	protected void submitAnswers(JSONArray content) {
		LoadingUtils.showLoading(this);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ME_CHANTS_NO", ParamUtils.getParam(this, "mechantsno"));
		params.put("CREDIT_NAME", ParamUtils.getParam(this, "creditname"));
		params.put("ID_CARD", ParamUtils.getParam(this, "idcard"));
		params.put("CARD_TYPE", 0);
		HttpRequest.addParams(params);
		HttpRequest.request(ApiPaths.host+ApiPaths.saveAnswerPath, new QuestionSubmitCallback(this, content),false);
	}

	@Override
	public View createContentView() {
		CreditFlow.activities.add(this);
		// The title bar is already bound when this runs, since BaseCreditActivity finds its views
		// before calling createContentView.
		setTitleText("基础问答");
		View view = View.inflate(this, CreditLayoutIds.shouxin_base_questions, null);
		listView = (ListView) view.findViewById(CreditViewIds.lv_sx_basequestion);
		nextButton = (Button) view.findViewById(CreditViewIds.bt_sx_example_next);
		loadQuestions();
		bindListeners();
		return view;
	}

	@Override
	public void onNext() {
		endTime = Long.valueOf(System.currentTimeMillis());
		// Sent before finish, so the record request is issued while the activity still exists;
		// onNext is also what goBack triggers.
		submitAnswer("B", "BQS");
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		double e = event.getPressure();
		ForegroundMonitor.getInstance().addSample(e);
		return super.dispatchTouchEvent(event);
	}
}
