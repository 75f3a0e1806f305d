/*
 * Withdrawal screen. On creation it shows the cached bank card and asks the server for balances;
 * for roleType 3 or 4 it also asks for the bound card. The Next button checks the typed amount
 * against the available balance and opens a password popup. PasswordConfirmCallback passes the
 * password to requestWithdrawal, and WithdrawCallback sends it and closes the activity on success.
 * Bank data flows through ActivityStack statics, which BankCardInfoHandler updates before it calls
 * refreshBankCard.
 */
package com.xm.agt.temp.consume;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbedor.publib.datepicker.PasswordPopup;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.LoadingUtils;
import com.xm.R;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.agt.temp.modle.url.UrlPaths;

import java.util.HashMap;
import java.util.regex.Pattern;

public class WithdrawFragment extends Fragment implements View.OnClickListener {
	@Override
	public void onClick(final View v) {
		if (v.getId() == R.id.backtitletext_image) {
			this.getActivity().finish();
		} else if (v.getId() == R.id.backtitletext_text) {
			// Sends an explicit broadcast to a named receiver class in this app's package rather
			// than acting here.
			getActivity().sendBroadcast(new Intent("com.leaf.Open_record").setClassName(getActivity(), "com.leaf.broadcast.SDKConnectRecerver"));
		} else if (v.getId() == R.id.bt_next) {
			submitWithdrawal();
		}
	}

	/**
	 * amountInput is read twice: once by submitWithdrawal and again by WithdrawCallback when the
	 * request body is built.
	 */
	TextView availableBalanceText, totalBalanceText, amountInput;
	private TextView bankNameText, cardTailText;
	private ImageView bankIcon;
	/**
	 * Both balances are in hundredths. They stay 0 until AccountInfoCallback fills them, so an
	 * amount submitted before that reply arrives is refused as too large.
	 */
	int availableBalance = 0, totalBalance = 0;
	private int roleType = 0;
	private int feeRate = 0;
	private double minAmount = 0, maxAmount = 0,
			amountRatio = 0;
	/**
	 * Same value as the message code that queryBankCardInfo passes and BankCardInfoHandler
	 * matches.
	 */
	private final int REQUEST_BANK_INFO = 875;
	Pattern amountPattern = Pattern.compile("^([1-9][0-9]*){1,6}(.[0-9]{1,2})?$"), decimalPattern = Pattern
			.compile("^([1-9])(.[0-9]{1,2})?$");
	private int selectedIndex = -1;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.xm_fragment_tixian,
				container, false);

		rootView.findViewById(R.id.backtitletext_image).setOnClickListener(this);
		rootView.findViewById(R.id.backtitletext_text).setOnClickListener(this);
		totalBalanceText = (TextView) rootView.findViewById(R.id.tv_zhanghuyue);
		availableBalanceText = (TextView) rootView
				.findViewById(R.id.tv_zhanghuye_ketixian);
		bankNameText = (TextView) rootView.findViewById(R.id.tx_bankcard_bankname);
		cardTailText = (TextView) rootView.findViewById(R.id.tx_bankcard_lastno);
		bankIcon = (ImageView) rootView.findViewById(R.id.tx_bankicon);
		// Runs before any server reply, using whatever bank name and card number ActivityStack
		// already holds.
		refreshBankCard();
		rootView.findViewById(R.id.bt_next).setOnClickListener(this);
		amountInput = (TextView) rootView.findViewById(R.id.et_money);

		// Asynchronous; the balance views are bound above because the callback writes to them.
		queryAccountInfo();
		Log.e("roleType:", ActivityStack.roleType + "");
		// 查询绑定的银行卡信息
		if (ActivityStack.roleType == 3
				|| ActivityStack.roleType == 4) {
			// For other roles the card row keeps the values drawn by refreshBankCard above.
			queryBankCardInfo();
		}
		return rootView;
	}

	/**
	 * Called at creation and again by BankCardInfoHandler. It needs a non-null
	 * ActivityStack.bankName and a cardNo of at least four characters, because substring cuts the
	 * tail.
	 */
	final void refreshBankCard() {
		bankNameText.setText(ActivityStack.bankName);
		// 向将银行名称中特殊的text变为icon
		if (ActivityStack.bankName.contains("工商"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_gs);
		else if (ActivityStack.bankName.contains("农业"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_ny);
		else if (ActivityStack.bankName.contains("兴业"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_xy);
		else if (ActivityStack.bankName.contains("招商"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_zs);
		else if (ActivityStack.bankName.contains("邮政"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_yz);
		else if (ActivityStack.bankName.contains("中国银行"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_zg);
		else if (ActivityStack.bankName.contains("中国建设"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_js);
		else if (ActivityStack.bankName.contains("交通"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_jt);
		else if (ActivityStack.bankName.contains("民生"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_ms);
		else if (ActivityStack.bankName.contains("广发银行"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_gf);
		else if (ActivityStack.bankName.contains("平安"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_pa);
		else if (ActivityStack.bankName.contains("浦东"))
			bankIcon.setImageResource(R.drawable.com_leaf_bank_pd);
		else
			bankIcon.setImageResource(R.drawable.xm01_agent_icon_jiekuan1);
		// Shows the last four characters, e.g. "6222001234567890" gives "尾号7890".
		cardTailText.setText("尾号"
				+ ActivityStack.cardNo.substring(
						ActivityStack.cardNo.length() - 4,
						ActivityStack.cardNo.length()));
	}

	final void requestWithdrawal(final String password) {
		// WithdrawCallback dismisses this indicator on either reply.
		LoadingUtils.show(getActivity());
		HttpClient.request(
				UrlPaths.BASE_HOST + UrlPaths.withdrawal,
				new WithdrawCallback(this, password));
	}

	// 查询余额信息
	private void queryAccountInfo() {
		HttpClient.request(
				UrlPaths.BASE_HOST + UrlPaths.QUERYMOREACCTINFO,
				new AccountInfoCallback(this));
	}

	private void submitWithdrawal() {
		final String amount = amountInput.getText().toString();
		// Trace with availableBalance 5000 (50.00): "20.5" opens the password popup, "60" gets the
		// too-large toast, and "0" or "-3" gets the must-be-positive toast.
		if (TextUtils.isEmpty(amount)) {
			Toast.makeText(getActivity(), "请输入金额", Toast.LENGTH_SHORT).show();
			return;
		} else if (!isNumber(amount)) {
			Toast.makeText(getActivity(), "请输入正确的金额", Toast.LENGTH_SHORT).show();
			return;
		} else if (Double.parseDouble(amount) <= availableBalance / 100.0
				&& Double.parseDouble(amount) > 0) {
			// 弹出密码输入框
			new PasswordPopup().show(getActivity(),
					"输入交易密码", new PasswordConfirmCallback(this));
			// The popup's callback, not this method, sends the request.
			return;
		}
		if (Double.parseDouble(amount) > availableBalance / 100.0)
			Toast.makeText(getActivity(),
					"提现金额应小于账户可用余额！",
					Toast.LENGTH_SHORT).show();
		if (Double.parseDouble(amount) <= 0)
			Toast.makeText(getActivity(), "提现金额应大于0！", Toast.LENGTH_SHORT)
					.show();
	}

	/**
	 * Accepts anything Double.parseDouble parses, so exponent forms such as "1e2" pass too.
	 */
	private static boolean isNumber(final String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// 通过queryAgencyBnkInfo接口返回的内容，获取已绑定的银行信息
	private void queryBankCardInfo() {
		final HashMap<String, Object> params = new HashMap<String, Object>();
		// The reply comes back to handler with what code 875 and is read by BankCardInfoHandler;
		// the body map is sent empty.
		AgentApi.getInstance().postRequest(UrlPaths.queryAgencyBnkInfo,
				getActivity(), handler, 875, params);
	}

	/**
	 * Created when the fragment is constructed, so it is bound to that thread's Looper.
	 */
	Handler handler = new BankCardInfoHandler(this);
}
