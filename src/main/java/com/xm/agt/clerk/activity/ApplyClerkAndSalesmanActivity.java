/*
 * Form for applying to join an account as a clerk (type "1") or a salesman (type "2"). A toggle
 * button swaps the labels and roleType. The confirm button checks the phone number and posts it
 * with the type to addClerkInfo. No request is sent when no location is known.
 */
package com.xm.agt.clerk.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.HashMap;

public class ApplyClerkAndSalesmanActivity extends AgentBaseActivity{

	private TextView tipText;
	private EditText accountInput;
	private TextView confirmButton;
	private TextView switchButton;
	private TextView mainTitleText;

	@Override
	protected View createContentView() {
		View rootView = layoutInflater.inflate(ResLayout.xm_activity_apply_clerkandsalesman, null);
		tipText = (TextView) rootView.findViewById(ViewIds.applyclerk_title);
		accountInput = (EditText) rootView.findViewById(ViewIds.applyclerk_et);
		confirmButton = (TextView) rootView.findViewById(ViewIds.applyclerk_sure);
		switchButton = (TextView) rootView.findViewById(ViewIds.applyclerk_change);
		confirmButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
		// Resets roleType to clerk whenever the view is built, to match the clerk labels set in
		// setupTitleBar.
		roleType = 1;
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView backIcon, TextView titleText, ImageView rightIcon, TextView rightText,
			TextView coustomText) {
		// The title view is kept so onClick can change it when the role is toggled.
		mainTitleText = titleText;
		titleText.setText("申请店员");
	}

	/**** 1:店员; 2:业务员 ***/
	int roleType = 1;
	private final int requestCode = 25;
	Handler handler = new ApplyClerkResultHandler(this);

	/**** 提交申请 ***/
	private void submitApply(String phone, String type) {
		/*** 没有位置信息时不提交 ***/
		if (ActivityStack.location == null) {
			ToastHelper.show(this, "无法获取您的位置信息！");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("phone", phone);
		params.put("type", type);
		AgentApi.getInstance().postRequest(UrlPaths.addClerkInfo, this, handler, requestCode, params);
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
		// Each click flips roleType between 1 and 2 and rewrites the title, the tip, the hint and
		// both button texts together, so the labels always match the type that will be sent.
		if (v.getId() == ViewIds.applyclerk_change) {
			if (roleType == 1) {
				mainTitleText.setText("申请业务员");
				tipText.setText("填写所加入的代理商/办事处账号");
				accountInput.setHint("代理商/办事处账号(手机号码)");
				confirmButton.setText("立即申请业务员");
				switchButton.setText("申请成为店员");
				roleType = 2;
			} else {
				mainTitleText.setText("申请店员");
				tipText.setText("填写所加入的商户/店长账号");
				accountInput.setHint("商户/店长账号(手机号码)");
				confirmButton.setText("立即申请店员");
				switchButton.setText("申请成为业务员");
				roleType = 1;
			}
		}

		else if (v.getId() == ViewIds.applyclerk_sure) {
			String phone = accountInput.getText().toString();
			// Accepts 11 digits starting with 1, with the second digit restricting the third. For
			// example "13812345678" matches, while "14612345678" fails because 4 must be followed
			// by 5 or 7.
			String regex = "^1((3\\d)|(4[57])|(5[012356789])|(6\\d)|(7[05678])|(8\\d)|(9\\d))\\d{8}$";
			if (!phone.matches(regex)) {
				ToastHelper.show(this, "手机号格式输入不正确");
				return;
			}
			if (roleType == 1) {
				submitApply(phone, "1");
			} else if (roleType == 2) {
				submitApply(phone, "2");
			}
			// Runs after submitApply whether or not it sent the request, including when it
			// returned early for a missing location.
			ActivityStack.remove(this);
		}
	}
}
