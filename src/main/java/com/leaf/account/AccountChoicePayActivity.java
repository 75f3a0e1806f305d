/*
 * Lets the user pay the amount from the "payMoney" extra by one of five methods, kept mutually
 * exclusive by onCheckedChanged, after entering a trade password. The labels for the wechatCheck
 * and cjCheck choices come from payTypeMap, and showPayMoney starts loading the method list.
 * Results arrive through the HTTP callbacks, the "com.leaf.pay_changjie" broadcast, or
 * onActivityResult. On success, AccountActivity.needRefresh is set and finishAll closes every
 * registered screen, including this one, which joins activityStack in onCreate.
 */
package com.leaf.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AccountChoicePayActivity extends SwipeBackActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	private CheckBox unionPayCheck;
	private CheckBox alipayCheck;
	private CheckBox wechatCheck;
	private CheckBox cjCheck;
	private CheckBox yjfCheck;
	private LinearLayout unionPayLayout;
	private LinearLayout alipayLayout;
	LinearLayout wechatLayout;
	LinearLayout cjLayout;
	private LinearLayout yjfLayout;
	private Button sureButton;
	private ImageView backButton;
	private TextView moneyText;

	String payMoney;
	String payType;
	String fpdId;
	TextView cjBankCardText;
	/**
	 * An empty value means no method is chosen, and the confirm button refuses to proceed while it
	 * is empty.
	 */
	String selectedPayName = "";
	/**
	 * getPayTypeValue reads this map; while it lacks a matching key, checking wechatCheck or
	 * cjCheck leaves selectedPayName empty.
	 */
	Map<String, String> payTypeMap = new HashMap<String, String>();

	/**
	 * For 2 or 3, returns the value of the first key that is a substring of that method's fixed
	 * code; any other argument returns an empty string. For example, with 3 a key "WX01" or "WX"
	 * matches but "WX012" does not. HashMap order is unspecified, so when several keys match,
	 * which one wins is not fixed.
	 */
	private String getPayTypeValue(int payType)
	{
		String map = "";
		switch (payType)
		{
		case 2:// 创捷
		{
			Iterator<String> it = payTypeMap.keySet().iterator();
			while (it.hasNext())
			{
				String key = it.next();
				if ("CJ00".contains(key))
				{
					map = payTypeMap.get(key);
					break;
				}
			}
			break;
		}
		case 3:// 微信
		{
			Iterator<String> it = payTypeMap.keySet().iterator();
			while (it.hasNext())
			{
				String key = it.next();
				if ("WX01".contains(key))
				{
					map = payTypeMap.get(key);
					break;
				}
			}
			break;
		}
		}
		return map;
	}

	private void bindViews()
	{
		backButton = (ImageView) findViewById(R.id.iv_choicepay_bar_left);
		moneyText = (TextView) findViewById(R.id.tv_ac_choicepay_money);
		unionPayLayout = (LinearLayout) findViewById(R.id.ll_ac_choicepay_unionpay);
		alipayLayout = (LinearLayout) findViewById(R.id.ll_ac_choicepay_alipay);
		wechatLayout = (LinearLayout) findViewById(R.id.ll_ac_choicepay_wechat);
		cjLayout = (LinearLayout) findViewById(R.id.ll_ac_choicepay_cj);
		yjfLayout = (LinearLayout) findViewById(R.id.ll_ac_choicepay_yjf);

		unionPayCheck = (CheckBox) findViewById(R.id.cb_ac_choicepay_unionpay);
		alipayCheck = (CheckBox) findViewById(R.id.cb_ac_choicepay_alipay);
		wechatCheck = (CheckBox) findViewById(R.id.cb_ac_choicepay_wechat);
		cjCheck = (CheckBox) findViewById(R.id.cb_ac_choicepay_cj);
		yjfCheck = (CheckBox) findViewById(R.id.cb_ac_choicepay_yjf);

		cjBankCardText = (TextView) findViewById(R.id.tv_ac_cj_bankcard);

		sureButton = (Button) findViewById(R.id.bt_ac_choicepay_sure);

	}

	/**
	 * bindViews must run first, because moneyText is found there; this method also starts loading
	 * the payment methods.
	 */
	private void showPayMoney()
	{
		moneyText.setText(payMoney);
		loadPayTypes();
	}

	private void loadPayTypes()
	{
		HttpClient httpClient = new HttpClient();
		String url = "http://www.repay-service.example:8080/mblconsume/queryAllPayType";
		HttpClient.request(url, new PayMethodCallback(this));
	}

	private void bindListeners()
	{
		backButton.setOnClickListener(this);
		unionPayCheck.setOnCheckedChangeListener(this);
		alipayCheck.setOnCheckedChangeListener(this);
		wechatCheck.setOnCheckedChangeListener(this);
		cjCheck.setOnCheckedChangeListener(this);
		yjfCheck.setOnCheckedChangeListener(this);
		sureButton.setOnClickListener(this);
	}

	String pendingPayName = "";

	/**
	 * Shows the loading dialog, then posts to repByFpdId; PayRequestCallback handles the reply.
	 */
	final void requestRepayInfo()
	{
		LoadingUtils.show(this);
		HttpClient httpClient = new HttpClient();
		String url = "http://www.repay-service.example:8080/mblconsume/repByFpdId";
		HttpClient.request(url, new PayRequestCallback(this));
	}

	/**
	 * needRefresh makes AccountActivity reload on its next resume, and finishAll closes each
	 * registered screen.
	 */
	public void onPaySuccess()
	{
		ToastHelper.showInfo(getApplication(), "还款成功");
		AccountActivity.needRefresh = true;
		AccountActivity.finishAll();
	}
	
	/**
	 * Uses the same endpoint as requestRepayInfo, but the reply goes to PayCallback.
	 */
	final void requestCjRepayInfo()
	{
		LoadingUtils.show(this);
		String url = "http://www.repay-service.example:8080/mblconsume/repByFpdId";
		HttpClient.request(url, new PayCallback(this));
	}

	/**
	 * Makes the five boxes act as a radio group and keeps selectedPayName in step; unchecking the
	 * chosen box clears the name.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			switch (buttonView.getId())
			{
			// Each case unchecks the other boxes first. Those calls re-enter this method with
			// isChecked false and clear selectedPayName, so the label is assigned last in order to
			// survive.
			case R.id.cb_ac_choicepay_unionpay:
			{
				unionPayCheck.setChecked(true);
				alipayCheck.setChecked(false);
				wechatCheck.setChecked(false);
				cjCheck.setChecked(false);
				yjfCheck.setChecked(false);
				selectedPayName = "去银联支付";
				break;
			}
			case R.id.cb_ac_choicepay_alipay:
			{
				unionPayCheck.setChecked(false);
				alipayCheck.setChecked(true);
				wechatCheck.setChecked(false);
				cjCheck.setChecked(false);
				yjfCheck.setChecked(false);
				selectedPayName = "去支付宝支付";
				break;
			}
			case R.id.cb_ac_choicepay_wechat:
			{
				unionPayCheck.setChecked(false);
				alipayCheck.setChecked(false);
				wechatCheck.setChecked(true);
				cjCheck.setChecked(false);
				yjfCheck.setChecked(false);
				selectedPayName = getPayTypeValue(3);
				break;
			}
			case R.id.cb_ac_choicepay_cj:
			{
				unionPayCheck.setChecked(false);
				alipayCheck.setChecked(false);
				wechatCheck.setChecked(false);
				cjCheck.setChecked(true);
				yjfCheck.setChecked(false);
				selectedPayName = getPayTypeValue(2);
				break;
			}
			case R.id.cb_ac_choicepay_yjf:
			{
				unionPayCheck.setChecked(false);
				alipayCheck.setChecked(false);
				wechatCheck.setChecked(false);
				cjCheck.setChecked(false);
				yjfCheck.setChecked(true);
				selectedPayName = "去易极付支付";
				break;
			}
			}
		}
		else
		{
			selectedPayName = "";
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_choicepay_bar_left:
		{
			finish();
			break;
		}
		case R.id.bt_ac_choicepay_sure:
		{
			// When nothing is chosen, an error is shown and break skips the password popup.
			if (selectedPayName.isEmpty()) {
				ToastHelper.showError(getApplication(), "请选择支付方式.");
				break;
			}
			new PasswordPopup().show(this, "输入交易密码", new PaySureCallback(this));
		}
		}
	}
	
	/**
	 * Handles the "com.leaf.pay_changjie" broadcast, whose "data" extra is JSON. A resCode of 0
	 * completes the payment, and result.msg is shown whatever the code. A missing extra, bad JSON
	 * or missing keys raise exceptions that are silently dropped.
	 */
	public class DataReceiver extends BroadcastReceiver{
		final AccountChoicePayActivity activity;
		public DataReceiver(AccountChoicePayActivity paramAccountChoicePayActivity){
			activity = paramAccountChoicePayActivity;
		}
		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			if(paramIntent.getAction().equals("com.leaf.pay_changjie")){
				try {
					JSONObject object = new JSONObject(paramIntent.getStringExtra("data"));
					if (object.getInt("resCode") == 0) {
						activity.onPaySuccess();
                    }
                    ToastHelper.showInfo(paramContext, object.getJSONObject("result").getString("msg"));
				} catch (Exception e) {
				}
			}
		}
	}
	
	private DataReceiver dataReceiver;
	
	/**
	 * The null check stops the receiver from being registered twice.
	 */
	private void registerDataReceiver() {
        if(dataReceiver == null) {
            dataReceiver = new DataReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.leaf.pay_changjie");
            // On API 33 and later the receiver is not exported, so only this app's broadcasts
            // reach it; earlier versions instead require senders to hold
            // FenqiPayActivity.PERMISSION.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(dataReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(dataReceiver, intentFilter, com.leaf.huafei.FenqiPayActivity.PERMISSION, null);
            }
        }
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 13 with RESULT_OK carries a "resultCode" extra, which is -1 if absent. The
		// value 10 is handled like onPaySuccess, and any other value shows the message as an
		// error.
		if (requestCode == 13 && resultCode == Activity.RESULT_OK)
		{
			int msg = data.getIntExtra("resultCode", -1);
			String str = data.getStringExtra("resultMessage");
			switch (msg)
			{
			case 10:
				ToastHelper.showInfo(getApplication(), str);
				AccountActivity.needRefresh = true;
				AccountActivity.finishAll();
				break;
			default:
				ToastHelper.showError(getApplication(), "message : " + str);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_choicepay);
		// Registered here so that AccountActivity.finishAll closes this screen after a payment.
		AccountActivity.activityStack.add(this);
		registerDataReceiver();
		// The extras are read before showPayMoney displays payMoney.
		payMoney = getIntent().getStringExtra("payMoney");
		payType = getIntent().getStringExtra("payType");
		fpdId = getIntent().getStringExtra("fpdId");
		bindViews();
		showPayMoney();
		bindListeners();
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registerDataReceiver call in onCreate.
		unregisterReceiver(this.dataReceiver);
		super.onDestroy();
	}

}
