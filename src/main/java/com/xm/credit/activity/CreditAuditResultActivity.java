/*
 * Shows the outcome of a credit audit, chosen by the resultFlag intent extra: wait, success or
 * fail each show one of three layouts, an image and a button label. The back icon, the result
 * button and any key press all close the whole flow through CreditFlow.finishAllActivities. While
 * the screen is alive, a delayed AuditResultTimer is posted. requestAuditStatus queries the server
 * again only in the wait state. onDestroy cancels the timer and stores timing values in the credit
 * preferences.
 */
package com.xm.credit.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenbedor.publib.net.HttpRequest;
import com.xm.credit.CreditDrawableRes;
import com.xm.credit.CreditLayoutIds;
import com.xm.credit.CreditViewIds;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;
import com.xm.credit.flow.CreditFlow;

import java.util.HashMap;

public class CreditAuditResultActivity extends CreditBaseActivity {
	String resultFlag;
	int timeMillis = 1000;
	Handler handler = new Handler();
	Runnable delayedTask = new AuditResultTimer(this);

	/**
	 * Any flag other than the three known strings, including null when the extra is missing,
	 * leaves the layouts, image and button label as the layout file defines them.
	 */
	private void showResultState(String flag) {
		if ("wait".equals(flag)) {
			successLayout.setVisibility(View.GONE);
			waitLayout.setVisibility(View.VISIBLE);
			failLayout.setVisibility(View.GONE);
			// Only the wait state uses Glide, playing the image as an animated GIF with the source
			// data cached on disk.
			Glide.with(this).load(CreditDrawableRes.xm01_shouxin_shenhe3)
					.asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(resultImage);
			resultButton.setText("返回");
		} else if ("success".equals(flag)) {
			successLayout.setVisibility(View.VISIBLE);
			waitLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
			resultImage.setImageResource(CreditDrawableRes.xm01_shouxin_shenhe1);
			resultButton.setText("我知道了");
		} else if ("fail".equals(flag)) {
			successLayout.setVisibility(View.GONE);
			waitLayout.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			resultImage.setImageResource(CreditDrawableRes.xm01_shouxin_shenhe2);
			resultButton.setText("返回");
		}
	}

	private void showWaitHint() {
		// The task is posted whatever the flag is, one second after the views are set up.
		handler.postDelayed(delayedTask, 1000);
		timeText.setText("请等待审核,预计时间10分钟之内完成.");

	}

	private ImageView backButton;
	private Button resultButton;
	private LinearLayout successLayout;
	private LinearLayout waitLayout;
	private LinearLayout failLayout;
	private ImageView resultImage;
	private TextView timeText;

	public void initViews() {
		backButton = (ImageView) findViewById(CreditViewIds.iv_back);
		resultButton = (Button) findViewById(CreditViewIds.btn_audit_result);
		successLayout = (LinearLayout) findViewById(CreditViewIds.ll_auditresult_success);
		waitLayout = (LinearLayout) findViewById(CreditViewIds.ll_auditresult_wait);
		failLayout = (LinearLayout) findViewById(CreditViewIds.ll_auditresult_fail);
		resultImage = (ImageView) findViewById(CreditViewIds.iv_audit_image);
		backButton.setOnClickListener(this);
		resultButton.setOnClickListener(this);
		timeText = (TextView) findViewById(CreditViewIds.time);
		// Runs after all views are found, since showResultState and showWaitHint touch
		// successLayout, resultImage and timeText.
		showResultState(resultFlag);
		showWaitHint();
	}

	@Override
	protected void onInit(SharedPreferences prefs, FragmentManager fragmentManager, Bundle savedInstanceState) {
		setContentView(CreditLayoutIds.activity_auditresult);
		CreditFlow.activities.add(this);
		this.resultFlag = getIntent().getStringExtra("resultFlag");
		this.initViews();
	}

	@Override
	protected void onViewClick(View v) {
		if (v.getId() == CreditViewIds.iv_back) {
			CreditFlow.finishAllActivities();
		}
		if (v.getId() == CreditViewIds.btn_audit_result) {
			CreditFlow.finishAllActivities();
		}
	}

	public void saveLong(String key, long value) {
		SharedPreferences prefer = this.getSharedPreferences("credit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefer.edit();
		editor.putLong(key, value);
		// commit writes synchronously, so the value is stored before onDestroy continues.
		editor.commit();
	}

	public void requestAuditStatus() {

		if ("wait".equals(this.resultFlag)) {
			HashMap<String, Object> heads = new HashMap<String, Object>();
			heads.put("ME_CHANTS_NO", ParamUtils.getParam(this, "mechantsno"));
			heads.put("CREDIT_NAME", ParamUtils.getParam(this, "creditname"));
			heads.put("ID_CARD", ParamUtils.getParam(this, "idcard"));
			heads.put("CARD_TYPE", 0);
			HttpRequest.addParams(heads);
			HttpRequest.request(ApiPaths.host+ApiPaths.creditStatusPath, new AuditResultCallback(this));
		}

	}

	@Override
	protected void onDestroy() {
		// Removing the pending task first keeps it from running against a destroyed activity.
		handler.removeCallbacks(delayedTask);
		this.saveLong("time", timeMillis);
		// sysTime records the wall-clock moment this screen was destroyed, in milliseconds since
		// the epoch.
		this.saveLong("sysTime", System.currentTimeMillis());

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only back, closes all flow screens before the event goes on to default
		// handling.
		CreditFlow.finishAllActivities();
		return super.onKeyDown(keyCode, event);
	}
}
