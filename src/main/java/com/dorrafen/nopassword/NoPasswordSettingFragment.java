/*
 * Screen that shows the cached user's micro-pay status in a toggle, a limit row and a tip, and
 * changes it through MicroPayApi. A toggle change goes to setMicroPay. Turning it on with no
 * cached pay password, or with an expired verify time, first opens the password screen with
 * request code 21, and an OK result from that screen calls setMicroPay(true) again. Each resume
 * redraws the views from the cached user info. The cached password is removed when the fragment is
 * destroyed.
 */
package com.dorrafen.nopassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.api.MicroPayApi;
import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.togglebutton.ToggleButton;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseFragment;
import com.dorrafen.superpayment.ui.activities.pmt.PayPasswordFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PasswordTimeUtils;

public class NoPasswordSettingFragment extends BaseFragment {
	private TitleBar titleBar;
	private ToggleButton microPayToggle;
	private RelativeLayout limitLayout;
	private TextView tipText;
	private TextView amountText;
	/**
	 * Read from the arguments in onCreate. When it is true, back press finishes the whole activity
	 * instead of going back one fragment.
	 */
	private boolean useAsRoot;

	@Override
	public void initViews() {
		setContentLayout(R.layout.sp_settings_nonepmtpwdsetting_facitivty);
		titleBar = (TitleBar) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_titlebar);
		microPayToggle = (ToggleButton) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
		limitLayout = (RelativeLayout) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl);
		tipText = (TextView) findView(R.id.sp_settings_nonepmtpwdsetting_factivity_tip_tv);
		amountText = (TextView) findView(R.id.sp_settings_nonepmtpwdsetting_amount_tv);
		titleBar.setTitleText(R.string.sp_settins_nonepmtpwd_label);
		titleBar.setLeftOnClickListener(new BackClickListener(this));
		microPayToggle.setOnToggleChanged(new MicroPayToggleListener(this));
		limitLayout.setOnClickListener(new LimitClickListener(this));
	}

	@Override
	public void onFragmentResult(int resultCode, int requestCode, Intent data) {
		// 密码验证通过后继续开启
		if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
			// Code 21 is the request code setMicroPay uses for the password screen, so an OK
			// result retries the enable. Any other result sends nothing.
			setMicroPay(true);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is used without a null check, so the fragment has to be built through
		// newInstance or createDefault.
		useAsRoot = getArguments().getBoolean("useAsRoot");
	}

	public static NoPasswordSettingFragment createDefault() {
		return newInstance(false);
	}

	public static NoPasswordSettingFragment newInstance(boolean usAsRoot) {
		NoPasswordSettingFragment fragment = new NoPasswordSettingFragment();
		Bundle args = new Bundle();
		args.putBoolean("useAsRoot", usAsRoot);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onDestroy() {
		// The pay password cached for enabling lasts only as long as this screen, so a new
		// instance finds none unless it is stored again.
		AppDataStore.getInstance().remove("PAY_PASSWORD");
		super.onDestroy();
	}

	final void openPasswordSettings() {
		startFragment(SettingsFragmentFactory.newInstance());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the cached user info each time the screen comes back, such as when the password
		// screen closes.
		refreshView();
	}

	final void refreshView() {
		UserInfo info = (UserInfo) AppDataStore.getInstance().get("user_info");
		// Only the string "1" counts as on. Missing info or any other status shows the toggle off
		// and hides the limit row and the tip.
		boolean on = info != null && "1".equals(info.getMicroPayStatus());
		if (on) {
			microPayToggle.setToggleOn();
		} else {
			microPayToggle.setToggleOff();
		}
		limitLayout.setVisibility(on ? View.VISIBLE : View.GONE);
		tipText.setVisibility(on ? View.VISIBLE : View.GONE);
		// Falls back to "200" when there is no info or no limit. For example, a null limit shows
		// "200 元/笔".
		String amount = info != null && info.getMicroMaxAmount() != null ? info.getMicroMaxAmount() : "200";
		amountText.setText(String.format("%s 元/笔", "" + amount));
		tipText.setText(String.format(getResString(R.string.sp_settings_nonepmtpwdsetting_factivity_tip), amount));
	}

	@Override
	public boolean onBackPressed() {
		if (useAsRoot) {
			// Both branches reset the saved verify time to 0 before leaving this screen.
			PasswordTimeUtils.saveVerifyTime(0);
			getActivity().finish();
		} else {
			PasswordTimeUtils.saveVerifyTime(0);
			goBack();
		}
		return true;
	}

	// 开启时需要支付密码, 没有或已过期则先去验证密码
	void setMicroPay(boolean on) {
		UserInfo userInfo = (UserInfo) AppDataStore.getInstance().get("user_info");
		// With no cached user info nothing is sent, and refreshView puts the toggle back to off.
		if (userInfo == null) {
			refreshView();
			return;
		}
		String userId = userInfo.getUserId();
		// A null or "0" status, meaning currently off, sends the default limit "200". Otherwise
		// the user's current limit is kept, and it may be null.
		String maxAmount = userInfo.getMicroPayStatus() == null || "0".equals(userInfo.getMicroPayStatus()) ? "200"
			: userInfo.getMicroMaxAmount();
		String microPayStatus = on ? "1" : "0";
		String payPassword = (String) AppDataStore.getInstance().get("PAY_PASSWORD");
		// Enabling needs a cached, non-empty and unexpired pay password. Otherwise the password
		// screen opens and onFragmentResult retries. Disabling skips both checks and sends a null
		// password.
		if (on && (payPassword == null || payPassword.length() == 0)) {
			startFragmentForResult(PayPasswordFragment.newInstance(maxAmount, true), 21);
		} else if (on && PasswordTimeUtils.isPasswordExpired(System.currentTimeMillis())) {
			startFragmentForResult(PayPasswordFragment.newInstance(maxAmount, true), 21);
		} else {
			// The callback receives the same status and limit that were sent, along with the user
			// info they came from.
			MicroPayApi.setMicroPay(maxAmount, microPayStatus, on ? payPassword : null, userId, new MicroPayResultCallback(
				this, getActivity(), userInfo, microPayStatus, maxAmount));
		}
	}

}
