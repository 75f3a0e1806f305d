/*
 * Tests password login, sign-up and the two-step password reset against the test backend, which is
 * reset before each test. The tests build LoginActivity, RegistActivity and ForgetPwdActivity
 * directly, type into their fields and check what they show in the error line, toasts or dialogs.
 * SMS codes come from TestBackend.smsCode, keyed by phone and purpose. Each flow ends with
 * TestLogin.loginIntent using the new credentials, which proves the server accepted the change.
 */
package com.leaf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 密码登录, 注册, 忘记登录密码. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void setUp() {
		TestBackend.start();
		TestBackend.reset();
	}

	private static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void passwordLoginOpensHome() {
		Intent home = TestLogin.loginIntent(TestLogin.PHONE, TestLogin.PASSWORD);
		// The default here is true, so a false result shows the extra is present and set to false.
		assertEquals(false, home.getBooleanExtra("forget_gesture", true));
		// A login fills the app-wide user, bank and credit state from the server's answer.
		assertEquals("10000", MyApplication.currentUser.getCustId());
		assertEquals("中国工商银行", MyApplication.bankName);
		assertEquals("0", MyApplication.creditState.getCreditpem());
		assertEquals("10000.0", MyApplication.currentUser.getQuotaAmt());
		assertEquals(TestLogin.PHONE, PrefsUtils.getStringPref("username"));
		// the user, token included, is kept in the app's own files
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Userbean.obj").isFile());
	}

	/** Phone and password rules, then the wrong-password count the server reports. */
	@Test
	public void loginChecksInputAndCountsWrongPasswords() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_username, "15412345678");
		type(login, R.id.login_pwd, "abc12345");
		login.findViewById(R.id.login_sure).performClick();
		// A number starting with 154 is refused as a phone number before any request is sent.
		assertEquals("请输入手机号", text(login, R.id.err_tv));

		type(login, R.id.login_username, "17012345678");
		type(login, R.id.login_pwd, "12345678");
		login.findViewById(R.id.login_sure).performClick();
		// A password of digits only fails the rule that it must contain a letter.
		assertEquals("请输入8到20位密码，需包含字母", text(login, R.id.err_tv));

		type(login, R.id.login_username, "13800000010");
		// Each wrong password makes the server report one fewer remaining try, here 4 and then 3.
		for (final String left : new String[] { "4", "3" }) {
			type(login, R.id.login_pwd, "wrong1234");
			login.findViewById(R.id.login_sure).performClick();
			TestLogin.idleUntil(() -> text(login, R.id.err_tv).equals("密码错误，你还可以输入" + left + "次"));
		}
		// After a failed attempt the password field is cleared.
		assertEquals("", text(login, R.id.login_pwd));
	}

	/** Sign-up: SMS code, agreement, password twice; then the new user can log in. */
	@Test
	public void signUpThenLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_regist).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, next).setup().get();

		// 已注册的手机号拿不到验证码
		type(regist, R.id.et_phone, TestLogin.PHONE);
		regist.findViewById(R.id.timebutton).performClick();
		// An already registered number gets no code; the backend's refusal is shown in the error
		// line.
		TestLogin.idleUntil(() -> text(regist, R.id.err_tv).equals("该手机号码已经注册"));

		String phone = "17012345678";
		type(regist, R.id.et_phone, phone);
		regist.findViewById(R.id.timebutton).performClick();
		// The wait ends once the backend has issued a code for this phone under the register
		// purpose.
		TestLogin.idleUntil(() -> TestBackend.smsCode(phone, "register") != null);
		type(regist, R.id.et_code, TestBackend.smsCode(phone, "register"));
		type(regist, R.id.et_password, "new12345");
		type(regist, R.id.et_password_isSure, "new12346");
		regist.findViewById(R.id.sure).performClick();
		// The agreement is checked before the passwords are compared, so its toast comes first
		// even though the two passwords differ.
		assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
		((CheckBox) regist.findViewById(R.id.cb)).setChecked(true);
		regist.findViewById(R.id.sure).performClick();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

		regist.findViewById(R.id.tv_protocol_).performClick();
		// The protocol link opens a page and passes its address as the url extra.
		assertNotNull(shadowOf(regist).getNextStartedActivity().getStringExtra("url"));

		type(regist, R.id.et_password_isSure, "new12345");
		regist.findViewById(R.id.sure).performClick();
		// A successful sign-up returns to the login page with a toast.
		TestLogin.nextStarted(LoginActivity.class.getName());
		assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
		TestLogin.loginIntent(phone, "new12345");
	}

	/** Forgotten password in two steps; the reset password then logs in. */
	@Test
	public void forgottenPasswordIsReset() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_forget).performClick();
		ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity())
				.setup().get();
		String phone = "13800000011";
		type(forget, R.id.et_phone, phone);
		forget.findViewById(R.id.timeBt).performClick();
		TestLogin.idleUntil(() -> TestBackend.smsCode(phone, "forgot_pwd") != null);
		type(forget, R.id.et_vali, TestBackend.smsCode(phone, "forgot_pwd"));
		forget.findViewById(R.id.tv_sure).performClick();
		// A valid code moves the form to its second step, where ll02 becomes visible.
		assertEquals(View.VISIBLE, forget.findViewById(R.id.ll02).getVisibility());

		// 新密码须含字母和数字
		type(forget, R.id.et_pwd, "abcdefgh");
		type(forget, R.id.et_pwd_isSure_, "abcdefgh");
		forget.findViewById(R.id.tv_sure).performClick();
		// A letters-only password is refused in a dialog rather than in a toast.
		assertEquals("密码号格式不正确", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());

		type(forget, R.id.et_pwd, "reset123");
		type(forget, R.id.et_pwd_isSure_, "reset123");
		forget.findViewById(R.id.tv_sure).performClick();
		final Dialog[] done = new Dialog[1];
		// The success dialog shows only after the backend answers, so the test waits until it is
		// on screen with the expected message.
		TestLogin.idleUntil(() -> {
			done[0] = ShadowDialog.getLatestDialog();
			return done[0] != null && done[0].isShowing()
					&& "修改成功,返回登录".equals(((TextView) done[0].findViewById(R.id.dialog_message)).getText().toString());
		});
		// Closing the dialog returns to login, where the reset password must then work.
		done[0].findViewById(R.id.cancle).performClick();
		TestLogin.nextStarted(LoginActivity.class.getName());
		TestLogin.loginIntent(phone, "reset123");
	}
}
