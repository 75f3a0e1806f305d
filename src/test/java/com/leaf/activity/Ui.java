package com.leaf.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 测试用：打开应用刚启动的页面，读取页面、对话框和提示上的文字 */
public final class Ui {

	private Ui() {
	}

	/** Waits until the home screen listens for pushes: it sets its roster just before it adds its push listener. */
	public static void awaitPushes(final Activity home) {
		TestLogin.idleUntil(() -> ((HomeActivity) home).roster != null);
	}

	/** From the seed state: logs in, taps 我的 and 我的圈子, and shows the user's own space once its two posts are in. */
	public static ActivityController<PersonalSpaceActivity> ownSpace() {
		TestBackend.start();
		TestBackend.reset();
		Activity home = TestLogin.login();
		home.findViewById(R.id.rb_user).performClick();
		home.findViewById(R.id.rl_06).performClick();
		ActivityController<PersonalSpaceActivity> space = Robolectric.buildActivity(PersonalSpaceActivity.class,
				TestLogin.nextStarted(PersonalSpaceActivity.class.getName())).setup();
		TestLogin.idleUntil(() -> space.get().yuanQuanList.size() == 2);
		return space;
	}

	/** Types the trade password on the shuffled keypad of the password popup on screen. */
	public static void typePin(String pin) {
		View pad = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		for (char c : pin.toCharArray())
			key(pad, String.valueOf(c)).performClick();
	}

	private static View key(View v, String digit) {
		if (v instanceof Button && ((Button) v).getText().toString().equals(digit))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View k = key(((ViewGroup) v).getChildAt(i), digit);
				if (k != null)
					return k;
			}
		return null;
	}

	/** Waits until the app starts an activity of this type, then creates and shows it. */
	static <T extends Activity> T open(Class<T> type) {
		return open(type, TestLogin.nextStarted(type.getName()));
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Every text shown under view, joined by "|". */
	public static String texts(View view) {
		if (view == null || view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			return ((TextView) view).getText() + "|";
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
		return sb.toString();
	}

	/** The texts of the dialog on screen, "" when none is showing. */
	static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
	}

	/** Clicks the view with this id in the popup window on screen. */
	static void popupClick(int id) {
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(id).performClick();
	}

	static String toast() {
		String t = ShadowToast.getTextOfLatestToast();
		return t == null ? "" : t;
	}

	/** The first view under root that shows exactly this text, or null. */
	static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = withText(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}
}
