/*
 * Robolectric tests for the app's custom views: swipe-right to close a screen, the gesture
 * password pad, the SMS countdown button and the photo popup. Before each test the back end is
 * reset and a login yields the home activity. From there each test walks the app's own navigation:
 * open waits for the intent the app started and builds that activity from it, touch feeds
 * synthetic touch events to a view, and find searches the view tree for a view of a given class.
 * Coordinates are derived from the screen width, so the gestures hit the same places at any
 * display size.
 */
package com.leaf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 控件：右滑返回、手势密码盘、短信验证码倒计时按钮、底部弹窗 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	/**
	 * The home activity returned by the login in setUp; each test navigates from it.
	 */
	private Activity home;

	@Before
	public void login() {
		TestBackend.start();
		TestBackend.reset();
		home = TestLogin.login();
	}

	/**
	 * Builds the activity from the app's own intent, so its extras reach the new screen.
	 */
	private static Activity open(String type) throws Exception {
		Intent i = TestLogin.nextStarted(type);
		return Robolectric.buildActivity(Class.forName(type).asSubclass(Activity.class), i).setup().get();
	}

	/**
	 * Down time and event time are the same instant; the events are dispatched directly to the
	 * view, so no framework gesture timing is involved.
	 */
	private static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * Depth-first search in child order; returns the first match or null, so a missing view fails
	 * on first use.
	 */
	private static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void swipingRightFromTheLeftEdgeClosesTheScreen() throws Exception {
		// This entry on the home screen starts the settings screen.
		home.findViewById(R.id.rl_05).performClick();
		Activity settings = open("com.leaf.activity.SettingActivity");
		int width = settings.getResources().getDisplayMetrics().widthPixels;
		long t = SystemClock.uptimeMillis();
		// The down event is 2 px from the left edge; the moves then go to a quarter and three
		// quarters of the width, for example 80 and 240 on a 320 px screen.
		settings.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
		settings.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width / 4, 200, 0));
		settings.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, width * 3 / 4, 200, 0));
		settings.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, width * 3 / 4, 200, 0));
		// The screen does not finish at the moment of release; it finishes only once the looper
		// has run up to 1600 ms past it.
		assertFalse(settings.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void gesturePadTurnsTheCellsCrossedIntoAPattern() throws Exception {
		home.findViewById(R.id.rl_05).performClick();
		open("com.leaf.activity.SettingActivity").findViewById(R.id.set_pwd).performClick();
		open("com.leaf.activity.SettingPwdChangeActivity").findViewById(R.id.change_pswd_hand).performClick();
		Activity edit = open("com.leaf.login.GestureEditActivity");
		GestureLinesView pad = find(edit.getWindow().getDecorView(), GestureLinesView.class);
		// The pad is taken as five sixths of the screen width split into three cells; a 480 px
		// screen gives 2400 / 6 = 400, then 400 / 3 = 133 px per cell, with integer division at
		// each step.
		int cell = edit.getResources().getDisplayMetrics().widthPixels * 5 / 6 / 3;
		// 三个格子：不足四位
		touch(pad, MotionEvent.ACTION_DOWN, cell / 2, cell / 2);
		touch(pad, MotionEvent.ACTION_MOVE, cell * 3 / 2, cell / 2);
		touch(pad, MotionEvent.ACTION_MOVE, cell * 5 / 2, cell / 2);
		touch(pad, MotionEvent.ACTION_UP, cell * 5 / 2, cell / 2);
		assertEquals("手势密码不能小于四位", ShadowToast.getTextOfLatestToast());
		// Runs delayed work left by the refused pattern before the next gesture starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// 第一行三个再到中间一行右边：2、3、4、7
		touch(pad, MotionEvent.ACTION_DOWN, cell / 2, cell / 2);
		touch(pad, MotionEvent.ACTION_MOVE, cell * 3 / 2, cell / 2);
		touch(pad, MotionEvent.ACTION_MOVE, cell * 5 / 2, cell / 2);
		// The last move goes down one row in the right column, making a fourth cell.
		touch(pad, MotionEvent.ACTION_MOVE, cell * 5 / 2, cell * 3 / 2);
		touch(pad, MotionEvent.ACTION_UP, cell * 5 / 2, cell * 3 / 2);
		// The pad records the codes of the crossed cells in the order they were crossed.
		assertEquals("2347", pad.path.toString());
		// The small preview dots mirror the pattern: each crossed dot shows the filled drawable,
		// while the uncrossed centre dot keeps the background one.
		for (int dot : new int[] { R.id.img11, R.id.img12, R.id.img13, R.id.img23 })
			assertEquals(R.drawable.xm_gesture_small, shadowOf(((android.widget.ImageView) edit.findViewById(dot)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.xm_gesture_small_bg, shadowOf(((android.widget.ImageView) edit.findViewById(R.id.img22)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void smsButtonKeepsCountingDownWhenTheScreenIsOpenedAgain() throws Exception {
		home.findViewById(R.id.rl_05).performClick();
		open("com.leaf.activity.SettingActivity").findViewById(R.id.set_pwd).performClick();
		Activity menu = open("com.leaf.activity.SettingPwdChangeActivity");
		menu.findViewById(R.id.change_pswd_pay).performClick();
		Intent pay = TestLogin.nextStarted("com.leaf.activity.ChangePayPswActivity");
		// The controller is kept so the first instance can be destroyed through its lifecycle
		// below.
		ActivityController<? extends Activity> first = Robolectric.buildActivity(
				Class.forName("com.leaf.activity.ChangePayPswActivity").asSubclass(Activity.class), pay).setup();
		TimeButton button = (TimeButton) first.get().findViewById(R.id.changepswd_timebutton);
		assertEquals("获取", button.getText().toString());
		button.performClick();
		assertFalse(button.isEnabled());
		// Waits for a two-digit count beginning with 5, which shows the countdown is running.
		TestLogin.idleUntil(() -> button.getText().toString().matches("5\\d"));
		// Destroying the first instance and building a new one from the same intent checks that
		// the countdown survives outside the activity instance.
		first.pause().stop().destroy();
		Activity again = Robolectric.buildActivity(Class.forName("com.leaf.activity.ChangePayPswActivity").asSubclass(Activity.class), pay)
				.setup().get();
		TimeButton restored = (TimeButton) again.findViewById(R.id.changepswd_timebutton);
		assertFalse(restored.isEnabled());
		TestLogin.idleUntil(() -> restored.getText().toString().matches("5\\d"));
		// Stops the timer so its countdown does not run on into later tests.
		restored.stopTimer();
	}

	@Test
	public void photoPopupCancelsWithoutOpeningAnything() throws Exception {
		// The avatar on the home screen opens the personal information screen.
		home.findViewById(R.id.user_touxiang).performClick();
		Activity profile = open("com.leaf.activity.Personal_Information_Activity");
		profile.findViewById(R.id.personal_information_layout1).performClick();
		// The popup is looked up through the application shadow, the latest popup shown anywhere.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.item_popupwindows_cancel).performClick();
		assertFalse(popup.isShowing());
		// Cancel must close the popup without starting any activity.
		assertEquals(null, shadowOf(profile).getNextStartedActivity());
	}
}
