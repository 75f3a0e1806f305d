/*
 * Shows the agreement screen, where the user can go back, open the protocol text in a web view, or
 * agree. Agreeing goes ahead only when the checkbox is ticked. It then shows a loading indicator,
 * stages the merchant number, credit name and ID card values with HttpRequest.addParams, and posts
 * to the sign-contract path, leaving the outcome to AgreeProtocolCallback. onCreate must set the
 * layout before bindViews, and call bindViews before setListeners, or the view fields are still
 * null.
 */
package com.xm.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leaf.activity.WebviewActivity;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.StatusBarUtils;
import com.zenbedor.publib.net.HttpRequest;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;

import java.util.HashMap;
import java.util.Map;

public class CreditAgreeProtocolActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private CheckBox agreeCheck;
	private TextView protocolLink;
	private Button agreeButton;

	private void bindViews() {
		backButton = (ImageView) findViewById(CreditViewIds.iv_sx_back);
		agreeCheck = (CheckBox) findViewById(CreditViewIds.cb_sx_agree);
		protocolLink = (TextView) findViewById(CreditViewIds.tv_sx_protocol);
		agreeButton = (Button) findViewById(CreditViewIds.bt_sx_agree);
	}

	private void setListeners() {
		// underline the protocol link
		protocolLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		backButton.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		agreeButton.setOnClickListener(this);
	}

	/**
	 * Routes each click by view id; ids other than the three handled ones are ignored.
	 */
	public void onClick(View view) {
		if (view.getId() == CreditViewIds.iv_sx_back) {
			finish();
		} else if (view.getId() == CreditViewIds.tv_sx_protocol) {
			Intent intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("url", ApiPaths.userProtocolUrl);
			startActivity(intent);
		} else if (view.getId() == CreditViewIds.bt_sx_agree) {
			// When the box is unticked, nothing is sent and a short toast asks the user to tick
			// the confidentiality and credit agreement first.
			if (this.agreeCheck.isChecked()) {
				LoadingUtils.showLoading(this);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("ME_CHANTS_NO", ParamUtils.getParam(this, "mechantsno"));
				params.put("CREDIT_NAME", ParamUtils.getParam(this, "creditname"));
				params.put("ID_CARD", ParamUtils.getParam(this, "idcard"));
				params.put("CARD_TYPE", Integer.valueOf(0));
				HttpRequest.addParams(params);
				HttpRequest.request(ApiPaths.host + ApiPaths.signContractPath, new AgreeProtocolCallback(this));
			} else {
				Toast.makeText(getApplicationContext(), "请先勾选：保密与授信协议", Toast.LENGTH_SHORT).show();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CreditLayoutIds.shouxin_agree_protocol);
		StatusBarUtils.setStatusBar(this, false, Color.parseColor("#2FA7A7"));
		// Joins the shared CreditFlow.activities list that the other credit screens also register
		// with.
		CreditFlow.activities.add(this);
		bindViews();
		setListeners();
	}
}
