/*
 * Shows personal details inside the credit flow. The student fragment is chosen when the "id"
 * extra is exactly "student", and the worker fragment otherwise, including when the extra is
 * missing. The next action only closes the screen.
 */
package com.xm.credit.activity;

import android.app.Fragment;
import android.view.View;

import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.flow.CreditFlow;
import com.xm.credit.jobinfo.StudentMessageFragment;
import com.xm.credit.jobinfo.WorkerMessageFragment;

/**
 * 个人信息: extra id 为 student 时显示学生信息, 否则显示工作信息。
 */
public class CreditPersonalMessageActivity extends BaseCreditActivity {

	@Override
	public View createContentView() {
		// Registered so that CreditFlow.finishAllActivities closes this screen along with the rest
		// of the flow.
		CreditFlow.activities.add(this);
		boolean student = "student".equals(getIntent().getStringExtra("id"));
		setTitleText(student ? "学生信息" : "工作信息");
		View view = View.inflate(this, CreditLayoutIds.shouxin_personal_message, null);
		Fragment fragment = student ? new StudentMessageFragment() : new WorkerMessageFragment();
		getFragmentManager().beginTransaction().replace(CreditViewIds.fl_sx_personal_message, fragment).commit();
		return view;
	}

	@Override
	public void onNext() {
		finish();
	}
}
