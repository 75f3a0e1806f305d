/*
 * Robolectric tests for the settings screen and the screens it opens: feedback, about, the user
 * protocol page, login and trade password changes, the gesture editor and the version update.
 * openSettings logs in against a reset backend and opens SettingActivity from the user tab, and
 * type fills an EditText by id. Rejected input is checked through a toast or dialog with the
 * screen still open; accepted changes are checked through their message and, where stored, through
 * the saved user or a fresh login. The update check compares the installed versionName with 1.0,
 * so one test lowers it and restores it in finally.
 */
package com.leaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 设置：意见反馈、关于我们、密码设置（登录密码、支付密码、手势密码）、检查更新 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private SettingActivity settings;

	@Before
	public void openSettings() {
		TestBackend.start();
		TestBackend.reset();
		TestLogin.login().findViewById(R.id.rl_05).performClick();
		settings = Ui.open(SettingActivity.class);
	}

	/**
	 * Casts the found view to EditText, so id must name an EditText in that activity.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void feedbackAndAbout() {
		// The installed version reads 1.0 in these tests.
		assertEquals("1.0", ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());
		settings.findViewById(R.id.user_setting_relativelayout1).performClick();
		Activity feedback = Ui.open(FeedbackActivity.class);
		type(feedback, R.id.edtFeedback, "希望增加更多商户");
		feedback.findViewById(R.id.btnConfirm).performClick();
		// The main looper is run 800 ms ahead before the toast and the finish are checked.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals("意见提交成功", Ui.toast());
		assertTrue(feedback.isFinishing());
		settings.findViewById(R.id.user_setting_relativelayout3).performClick();
		Activity about = Ui.open(AboutUsActivity.class);
		assertTrue(Ui.texts(about.getWindow().getDecorView()).contains("当前版本：V:1.0"));
	}

	@Test
	public void userProtocolOpensInTheWebPage() {
		settings.findViewById(R.id.user_setting_relativelayout3).performClick();
		Ui.open(AboutUsActivity.class).findViewById(R.id.rel_protocol).performClick();
		WebviewActivity web = Ui.open(WebviewActivity.class);
		String page = shadowOf(web.webView).getLastLoadedUrl();
		// Only the path is checked, not the host.
		assertTrue(page.endsWith("/mblconsume/user_protocol"));
		// 页面里的链接在本页打开；打不开时提示并停止刷新
		String link = "http://www.server.example:8080/mblconsume/register_protocol";
		// A link clicked in the page is loaded in the same WebView, and the override returns true.
		assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, link));
		assertEquals(link, shadowOf(web.webView).getLastLoadedUrl());
		// Refreshing is switched on first so the error callback can be seen to switch it off and
		// show 加载失败.
		web.refreshLayout.setRefreshing(true);
		shadowOf(web.webView).getWebViewClient().onReceivedError(web.webView, -2, "net::ERR", link);
		assertFalse(web.refreshLayout.isRefreshing());
		assertEquals("加载失败", Ui.toast());
		assertFalse(web.isFinishing());
	}

	@Test
	public void loginPasswordIsChanged() {
		settings.findViewById(R.id.set_pwd).performClick();
		Ui.open(SettingPwdChangeActivity.class).findViewById(R.id.change_pswd_login).performClick();
		Activity change = Ui.open(ChangeLoginPwdActivity.class);
		type(change, R.id.changepwsd_login_oldedit, "abc99999");
		type(change, R.id.changepwsd_login_newedit, "xyz12345");
		change.findViewById(R.id.changepwsd_sure_button).performClick();
		// A wrong old password shows 原密码错误 and keeps the screen open.
		TestLogin.idleUntil(() -> Ui.toast().contains("原密码错误"));
		assertFalse(change.isFinishing());
		type(change, R.id.changepwsd_login_oldedit, TestLogin.PASSWORD);
		change.findViewById(R.id.changepwsd_sure_button).performClick();
		TestLogin.idleUntil(change::isFinishing);
		assertEquals("修改成功", Ui.toast());
		// 新密码可以登录
		assertEquals(HomeActivity.class.getName(), TestLogin.loginIntent(TestLogin.PHONE, "xyz12345").getComponent().getClassName());
	}

	@Test
	public void inputRulesAreCheckedBeforeSending() {
		settings.findViewById(R.id.user_setting_relativelayout1).performClick();
		Activity feedback = Ui.open(FeedbackActivity.class);
		// Whitespace alone counts as no feedback.
		type(feedback, R.id.edtFeedback, "   ");
		feedback.findViewById(R.id.btnConfirm).performClick();
		assertEquals("请您输入意见反馈", Ui.toast());
		assertFalse(feedback.isFinishing());
		settings.findViewById(R.id.set_pwd).performClick();
		SettingPwdChangeActivity menu = Ui.open(SettingPwdChangeActivity.class);
		menu.findViewById(R.id.change_pswd_login).performClick();
		Activity login = Ui.open(ChangeLoginPwdActivity.class);
		login.findViewById(R.id.changepwsd_sure_button).performClick();
		// With both fields empty the first rule to fail is the missing password.
		assertEquals("请输入密码!", Ui.toast());
		type(login, R.id.changepwsd_login_oldedit, TestLogin.PASSWORD);
		// Each fails the 8 to 20 letters-and-digits rule: ab12 is too short, abcdefgh has no
		// digit, 12345678 no letter.
		for (String weak : new String[] { "ab12", "abcdefgh", "12345678" }) {
			type(login, R.id.changepwsd_login_newedit, weak);
			login.findViewById(R.id.changepwsd_sure_button).performClick();
			assertEquals("密码必须由8~20位的数字和字母组成!", Ui.toast());
		}
		menu.findViewById(R.id.change_pswd_pay).performClick();
		Activity pay = Ui.open(ChangePayPswActivity.class);
		pay.findViewById(R.id.changepwsd_pay_sure_button).performClick();
		// With every field empty the pay screen shows a dialog rather than a toast.
		assertTrue(Ui.dialog().contains("请填写完整信息"));
		type(pay, R.id.changepwsd_pay_code, "1234");
		type(pay, R.id.changepwsd_pay_oldedit, "123456");
		// 12345 has five digits and 12345a contains a letter; both fail the six-digit rule.
		for (String bad : new String[] { "12345", "12345a" }) {
			type(pay, R.id.changepwsd_pay_newedit, bad);
			pay.findViewById(R.id.changepwsd_pay_sure_button).performClick();
			assertTrue(Ui.dialog().contains("请输入6位数字交易密码"));
		}
		// Neither screen finished, so no invalid input got through to a change.
		assertFalse(login.isFinishing() || pay.isFinishing());
	}

	@Test
	public void tradePasswordIsChangedAndReset() {
		settings.findViewById(R.id.set_pwd).performClick();
		SettingPwdChangeActivity menu = Ui.open(SettingPwdChangeActivity.class);
		menu.findViewById(R.id.change_pswd_pay).performClick();
		Activity change = Ui.open(ChangePayPswActivity.class);
		// The screen shows the login phone, and the code is sent there under purpose
		// update_trad_pwd.
		assertEquals(TestLogin.PHONE, ((TextView) change.findViewById(R.id.my_phone)).getText().toString());
		change.findViewById(R.id.changepswd_timebutton).performClick();
		TestLogin.idleUntil(() -> TestBackend.smsCode(TestLogin.PHONE, "update_trad_pwd") != null);
		type(change, R.id.changepwsd_pay_code, TestBackend.smsCode(TestLogin.PHONE, "update_trad_pwd"));
		// 123456 is the old trade password the backend accepts.
		type(change, R.id.changepwsd_pay_oldedit, "123456");
		type(change, R.id.changepwsd_pay_newedit, "654321");
		change.findViewById(R.id.changepwsd_pay_sure_button).performClick();
		TestLogin.idleUntil(change::isFinishing);
		assertEquals("修改支付密码成功", Ui.toast());
		// 忘记支付密码：短信验证后重设
		menu.findViewById(R.id.change_pswd_pay).performClick();
		Ui.open(ChangePayPswActivity.class).findViewById(R.id.forget_transpswd).performClick();
		Activity reset = Ui.open(ChangePayPwdForgetActivity.class);
		reset.findViewById(R.id.change_nopay_pswd_timebuttons).performClick();
		TestLogin.idleUntil(() -> TestBackend.smsCode(TestLogin.PHONE, "forgot_trad_pwd") != null);
		type(reset, R.id.changepwsd_nopay_codes, TestBackend.smsCode(TestLogin.PHONE, "forgot_trad_pwd"));
		type(reset, R.id.changepwsd_nopay_newedits, "111111");
		reset.findViewById(R.id.changepwsd_nopay_sure_buttons).performClick();
		TestLogin.idleUntil(reset::isFinishing);
		assertEquals("重新设置支付密码成功", Ui.toast());
		// After the reset the saved user's tranPwdSt reads yes.
		assertEquals("yes", MyApplication.loadUserBean().getTranPwdSt());
	}

	@Test
	public void gesturePasswordOpensTheGestureEditor() {
		settings.findViewById(R.id.set_pwd).performClick();
		Ui.open(SettingPwdChangeActivity.class).findViewById(R.id.change_pswd_hand).performClick();
		Intent edit = TestLogin.nextStarted("com.leaf.login.GestureEditActivity");
		// IS_SET_FLAG must be the string 0 or 1.
		assertTrue(edit.getStringExtra("IS_SET_FLAG").matches("[01]"));
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() {
		// The package info is changed in place; with versionName 0.9 the offered 1.0 counts as
		// newer, and finally puts 1.0 back for later tests.
		PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		installed.versionName = "0.9";
		try {
			settings.findViewById(R.id.user_setting_relativelayout2).performClick();
			TestLogin.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
			assertTrue(Ui.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
					.contains("最新版本：1.0"));
			Ui.popupClick(R.id.bt_updata);
			Intent[] install = new Intent[1];
			// Polls started intents until an ACTION_VIEW appears; install is a one-element array
			// so the lambda can store it.
			TestLogin.idleUntil(() -> {
				Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				if (i != null && Intent.ACTION_VIEW.equals(i.getAction()))
					install[0] = i;
				return install[0] != null;
			});
			// The install intent carries the APK MIME type and a file path ending in .apk.
			assertEquals("application/vnd.android.package-archive", install[0].getType());
			assertTrue(install[0].getData().getPath().endsWith(".apk"));
		} finally {
			installed.versionName = "1.0";
		}
	}
}
