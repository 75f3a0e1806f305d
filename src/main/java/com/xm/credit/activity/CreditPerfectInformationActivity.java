/*
 * The "complete your information" step of the credit flow. It opens the contact page and the
 * group-photo page for a result, marks each as done when it returns successfully, and shows a done
 * count. Submitting requires the contact and then opens the audit result page in its waiting
 * state, where that page polls the status. The page registers itself in CreditFlow.activities so
 * the flow can close it together with the other pages.
 */
package com.xm.credit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.credit.CreditAnimRes;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.flow.CreditFlow;

/**
 * 完善信息: 紧急联系人 (必填) 和与店员的合影, 完成后提交进入审核结果页面。
 */
public class CreditPerfectInformationActivity extends BaseCreditActivity implements View.OnClickListener {

	private TextView contactItem;//紧急联系人
	private TextView groupPhotoItem;//合影
	private TextView finishCount;//已完成项数
	private Button submitButton;
	/**
	 * Set only by onActivityResult, and they control both the labels and whether submitting is
	 * allowed.
	 */
	boolean contactDone = false;
	boolean groupPhotoDone = false;

	@Override
	public View createContentView() {
		CreditFlow.activities.add(this);
		setTitleText("完善信息");
		View view = View.inflate(this, CreditLayoutIds.activity_perfect_information_new, null);
		contactItem = (TextView) view.findViewById(CreditViewIds.tv_contact);
		groupPhotoItem = (TextView) view.findViewById(CreditViewIds.tv_groupphoto);
		finishCount = (TextView) view.findViewById(CreditViewIds.tv_num_finish);
		submitButton = (Button) view.findViewById(CreditViewIds.bt_next);
		contactItem.setOnClickListener(this);
		groupPhotoItem.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Shows the initial labels and the count before the view is returned.
		showProgress();
		return view;
	}

	private void showProgress() {
		contactItem.setText(contactDone ? "紧急联系人 (已完成)" : "紧急联系人");
		groupPhotoItem.setText(groupPhotoDone ? "与店员合影 (已完成)" : "与店员合影");
		// With only the contact done, this shows "已完成1项"; with both done, it shows 2.
		finishCount.setText("已完成" + ((contactDone ? 1 : 0) + (groupPhotoDone ? 1 : 0)) + "项");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == CreditViewIds.tv_contact) {
			// Request codes 1 and 2 are matched in onActivityResult.
			startActivityForResult(new Intent(this, CreditContactActivity.class), 1);
		} else if (v.getId() == CreditViewIds.tv_groupphoto) {
			startActivityForResult(new Intent(this, CreditGroupPhotoActivity.class), 2);
		} else if (v.getId() == CreditViewIds.bt_next) {
			// Only the contact is required; the group photo is optional for submitting.
			if (!contactDone) {
				ToastHelper.show(this, "请先完善紧急联系人");
				return;
			}
			// 提交后进入审核结果, 审核中时该页面自行查询结果
			Intent intent = new Intent(this, CreditAuditResultActivity.class);
			// "wait" makes the result page start polling instead of showing a final result.
			intent.putExtra("resultFlag", "wait");
			startActivity(intent);
		}
		// Applies to each click handled here, after whichever branch ran.
		overridePendingTransition(CreditAnimRes.credit_trans_in_right, CreditAnimRes.credit_trans_out_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled return leaves both flags and the labels unchanged.
		if (resultCode == RESULT_OK) {
			// 联系人页面保存失败时也返回 RESULT_OK, 以 resCode 为准
			if (requestCode == 1 && data != null && "0".equals(data.getStringExtra("resCode"))) {
				contactDone = true;
			} else if (requestCode == 2) {
				// Any RESULT_OK from the photo page counts as done, with or without data.
				groupPhotoDone = true;
			}
			showProgress();
		}
	}

	@Override
	public void onNext() {
		// Moving to the next step closes this page.
		finish();
	}
}
