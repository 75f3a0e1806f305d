/*
 * Lets the user choose a student or worker identity and opens CreditPersonalMessageActivity with
 * that choice in the "id" extra, sliding in from the right; onNext only closes the screen.
 */
package com.xm.credit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.xm.credit.CreditAnimRes;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.flow.CreditFlow;

public class CreditIdentityActivity extends BaseCreditActivity implements
		View.OnClickListener {
	private Button studentButton;
	private Button workerButton;

	private void bindButtons() {
		studentButton.setOnClickListener(this);
		workerButton.setOnClickListener(this);
	}

	@Override
	public View createContentView() {
		CreditFlow.activities.add(this);
		setTitleText("我的身份");
		showCloseButton();
		View view = View.inflate(this, CreditLayoutIds.shouxin_identity, null);
		studentButton = (Button) view.findViewById(CreditViewIds.bt_sx_id_student);
		workerButton = (Button) view.findViewById(CreditViewIds.bt_sx_id_worker);
		bindButtons();
		return view;
	}

	@Override
	public void onNext() {
		finish();
	}

	@Override
	public void onClick(View view) {
		// Both buttons share this handler. A view that matches neither id still starts the
		// activity, just without an "id" extra.
		Intent intent = new Intent(this, CreditPersonalMessageActivity.class);
		if (view.getId() == CreditViewIds.bt_sx_id_student) {
			intent.putExtra("id", "student");
		} else if (view.getId() == CreditViewIds.bt_sx_id_worker) {
			intent.putExtra("id", "worker");
		}
		this.startActivity(intent);
		this.overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
	}
}
