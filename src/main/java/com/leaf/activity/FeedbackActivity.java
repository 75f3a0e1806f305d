/*
 * Collects feedback text. Blank input gets a toast; otherwise a loading indicator is shown and
 * FeedbackSubmitTask runs on this activity 750 ms later.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenbedor.publib.utils.LoadingUtils;
import com.yx.CreditMate.R;

public class FeedbackActivity extends SwipeBackActivity implements View.OnClickListener {
	private EditText feedbackEdit;
	
	private void submitFeedback(String txt){
		LoadingUtils.show(this);
		// The Handler is created on the UI thread where onClick runs, so the task is posted to the
		// main looper after the delay.
		new Handler().postDelayed(new FeedbackSubmitTask(this), 750);
	}
	

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.bar_back_left){
			finish();
		} else if(v.getId() == R.id.btnConfirm){
			// The text is trimmed first, so input of only spaces counts as empty.
			if(feedbackEdit.getText().toString().trim().length() <= 0){
				Toast.makeText(FeedbackActivity.this, "请您输入意见反馈", Toast.LENGTH_LONG).show();
			}else{
				submitFeedback(feedbackEdit.getText().toString().trim());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		findViewById(R.id.bar_back_left).setOnClickListener(this);
		findViewById(R.id.btnConfirm).setOnClickListener(this);
		feedbackEdit = (EditText) findViewById(R.id.edtFeedback);
	}

}
