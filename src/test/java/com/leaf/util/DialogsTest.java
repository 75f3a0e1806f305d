/*
 * Robolectric tests for the app's dialogs and logout: the real-name prompt, the one-button system
 * alert, the loading dialog and AppUtils.logout. Each test builds a LoginActivity only to host the
 * dialog, then finds the dialog Robolectric last showed and reads its texts by view id through the
 * text helper.
 */
package com.leaf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.leaf.dialog.ProgressDialogHelper;
import com.leaf.login.LoginActivity;
import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 对话框: 实名认证提示, 系统提示, 加载中; 退出登录. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * Throws if the id is missing from the dialog's layout or the view there is not a TextView.
	 */
	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Logs in as a seed user who is not yet authenticated, so the prompt's confirm button leads to
	 * the authentication screen.
	 */
	@Test
	public void realNamePromptStartsAuthentication() {
		TestLogin.loginIntent("13800000001", TestLogin.PASSWORD);
		Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AppUtils.showRealNameDialog(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您还未实名认证,是否去实名认证 ?", text(dialog, R.id.dialog_message));
		assertEquals("稍后再说", text(dialog, R.id.cancle));
		assertEquals("去实名认证", text(dialog, R.id.confirm));
		// Confirm both closes the dialog and starts the next screen; the start is waited for
		// because it may be posted to the looper.
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		// A one-element array lets the lambda keep the intent, since getNextStartedActivity
		// removes each intent it returns.
		final Intent[] next = new Intent[1];
		TestLogin.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals("com.xm.auth.AuthHomeActivity", next[0].getComponent().getClassName());
	}

	@Test
	public void alertShowsOneButtonAndCloses() {
		Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AppUtils.showAlert(activity, "请填写完整信息");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("系统提示", text(dialog, R.id.dialog_title));
		assertEquals("请填写完整信息", text(dialog, R.id.dialog_message));
		// A single-message alert hides the confirm button, leaving cancel as the only way to close
		// it.
		assertEquals(View.GONE, dialog.findViewById(R.id.confirm).getVisibility());
		dialog.findViewById(R.id.cancle).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingDialogShowsGif() {
		Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Dialog dialog = new ProgressDialogHelper().createDialog(activity, "加载中...");
		dialog.show();
		// Idling lets the dialog lay out, so the GIF view has a measured size to check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("加载中...", text(dialog, R.id.tipTextView));
		GifView gif = (GifView) dialog.findViewById(R.id.img);
		assertNotNull(gif);
		assertTrue(gif.getMeasuredWidth() > 0);
	}

	@Test
	public void logoutClearsUserAndCloses() {
		// A logged-in user is needed so logout has a current user to clear.
		TestLogin.loginIntent(TestLogin.PHONE, TestLogin.PASSWORD);
		Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AppUtils.logout(activity);
		assertNull(MyApplication.currentUser);
		assertTrue(activity.isFinishing());
	}
}
