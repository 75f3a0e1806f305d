/*
 * Tests gesture login and the gesture editor in its set, verify, change and forgot modes. draw
 * turns a string of cell ids into one touch stroke on the lock view, so each step is a real
 * drawing that the activity checks locally or sends to the backend. Most tests first log in with
 * the password through TestLogin.loginIntent, which leaves the user and the is_gesture pref in
 * place for the gesture screens. They then build the gesture activities directly with Robolectric.
 * Each test resets the backend, so gestures set in one test do not carry into the next.
 */
package com.leaf.login;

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
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.PrefsUtils;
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
import org.robolectric.shadows.ShadowToast;

/** 手势登录, 手势密码设置/验证/重设, 用登录密码验证. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {

	/** Seed user with the gesture 2369 (top-left, top-middle, centre, bottom-middle). */
	private static final String GESTURE_USER = "13800000002";

	@Before
	public void setUp() {
		TestBackend.start();
		TestBackend.reset();
	}

	/** Draws the cells in order (ids as GestureLockView numbers them: 2-9 row by row, 1 bottom-right) with a finger. */
	static void draw(Activity activity, String ids) {
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.gesture_container);
		// The touch events go to the container's first child, the view that tracks the stroke.
		View lines = container.getChildAt(0);
		// Each cell is a third of five sixths of the display width; for example, a 480-pixel
		// display gives 480*5/6 = 400, so each cell is 133 pixels.
		int cell = activity.getWindowManager().getDefaultDisplay().getWidth() * 5 / 6 / 3;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < ids.length(); i++) {
			int id = ids.charAt(i) - '0';
			// Ids 2 to 9 map to indices 0 to 7 and id 1 maps to 8. For example, id 6 gives index
			// 4: column 4%3 = 1, row 4/3 = 1, so the touch lands at the centre of the grid.
			int index = id == 1 ? 8 : id - 2;
			float x = index % 3 * cell + cell / 2f, y = index / 3 * cell + cell / 2f;
			// The first cell is a DOWN and every later cell is a MOVE, all with the same
			// timestamp. The UP event comes after the last cell, so one call draws exactly one
			// stroke.
			lines.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == ids.length() - 1)
				lines.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		}
		// Idling the main looper runs the callbacks the stroke posts, so the next assertion sees
		// their result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** After a password login with a gesture set, the next start's login page is the gesture one; checks, server error, then home. */
	@Test
	public void gestureLoginOpensHome() throws Exception {
		TestLogin.loginIntent(GESTURE_USER, TestLogin.PASSWORD);
		assertTrue(PrefsUtils.getBooleanPref("is_gesture"));
		// Setting guide_shown lets the launch go straight to the gesture login, as nextStarted
		// below expects.
		PrefsUtils.putBooleanPref(RuntimeEnvironment.getApplication(), "guide_shown", true);
		TestLogin.launch();
		LoginGestureActivity gesture = Robolectric.buildActivity(LoginGestureActivity.class,
				TestLogin.nextStarted(LoginGestureActivity.class.getName())).setup().get();
		assertEquals(GESTURE_USER, text(gesture, R.id.tv_phone));

		// A two-cell stroke is rejected on the device with no request. The message then reverts by
		// itself, which is what the wait checks.
		draw(gesture, "23");
		assertEquals("密码绘制错误", text(gesture, R.id.tv_des));
		TestLogin.idleUntil(() -> text(gesture, R.id.tv_des).equals("请绘制手势密码登录"));

		draw(gesture, "2356");
		// A long enough but wrong gesture reaches the backend, which answers with the
		// wrong-attempt count shown in a toast.
		TestLogin.idleUntil(() -> "登录密码错误,已错误1次".equals(ShadowToast.getTextOfLatestToast()));

		draw(gesture, "2369");
		TestLogin.nextStarted("com.leaf.activity.HomeActivity");
	}

	/** No gesture yet: draw twice to set it; with one: verify the old one (wrong, right), then a new one twice. */
	@Test
	public void gestureIsSetThenChanged() {
		TestLogin.loginIntent("13800000010", TestLogin.PASSWORD);
		GestureEditActivity set = Robolectric.buildActivity(GestureEditActivity.class,
				new Intent().putExtra("IS_SET_FLAG", "1")).setup().get();
		assertEquals("设置手势密码", text(set, R.id.bar_text));
		// a confirmation that differs starts over: after the error's reset the next drawing is a new first one
		draw(set, "2356");
		draw(set, "5678");
		assertEquals("两次输入不一致，请重新输入", text(set, R.id.tv_error));
		// Waiting 1300 ms lets the error reset run, so the next drawing counts as a new first one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		draw(set, "2369");
		assertEquals("再次绘制新手势密码", text(set, R.id.tv_des));
		draw(set, "2369");
		TestLogin.idleUntil(set::isFinishing);

		// IS_SET_FLAG "0" opens the editor in verify mode, which asks for the old gesture before
		// taking a new one.
		GestureEditActivity change = Robolectric.buildActivity(GestureEditActivity.class,
				new Intent().putExtra("IS_SET_FLAG", "0")).setup().get();
		assertEquals("验证手势密码", text(change, R.id.bar_text));
		draw(change, "2356");
		TestLogin.idleUntil(() -> text(change, R.id.tv_error).equals("原密码输入有误，请重新绘制"));
		draw(change, "2369");
		TestLogin.idleUntil(() -> text(change, R.id.tv_des).equals("请绘制新手势密码"));
		draw(change, "5678");
		draw(change, "5678");
		TestLogin.idleUntil(change::isFinishing);

		TestLogin.loginIntent("13800000010", TestLogin.PASSWORD);
		// A login with the new gesture proves that the change stuck.
		LoginGestureActivity gesture = Robolectric.buildActivity(LoginGestureActivity.class).setup().get();
		draw(gesture, "5678");
		TestLogin.nextStarted("com.leaf.activity.HomeActivity");
	}

	/** "Use login password": too short is refused, the login password passes the verify step. */
	@Test
	public void loginPasswordPassesVerifyStep() {
		TestLogin.loginIntent(GESTURE_USER, TestLogin.PASSWORD);
		GestureEditActivity edit = Robolectric.buildActivity(GestureEditActivity.class).setup().get();
		edit.findViewById(R.id.tv_loginpassword).performClick();
		EditText pwd = (EditText) edit.dialog.findViewById(R.id.pwd);
		// Seven characters fail the length check, so the dialog stays open.
		pwd.setText("abc1234");
		edit.dialog.findViewById(R.id.sure).performClick();
		assertEquals("密码格式或者长度不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.dialog.isShowing());
		pwd.setText(TestLogin.PASSWORD);
		edit.dialog.findViewById(R.id.sure).performClick();
		assertFalse(edit.dialog.isShowing());
		TestLogin.idleUntil(() -> text(edit, R.id.tv_des).equals("请绘制新手势密码"));
	}

	/** Forgot gesture: password login, home opens the editor in reset mode; the new gesture then logs in. */
	@Test
	public void forgottenGestureIsReset() {
		TestLogin.loginIntent(GESTURE_USER, TestLogin.PASSWORD);
		LoginGestureActivity gesture = Robolectric.buildActivity(LoginGestureActivity.class).setup().get();
		gesture.findViewById(R.id.forget_password).performClick();
		Intent loginIntent = TestLogin.nextStarted(LoginActivity.class.getName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
		((EditText) login.findViewById(R.id.login_pwd)).setText(TestLogin.PASSWORD);
		login.findViewById(R.id.login_sure).performClick();
		Intent home = TestLogin.nextStarted("com.leaf.activity.HomeActivity");
		// The password login reached from the gesture screen marks the home intent with
		// forget_gesture.
		assertTrue(home.getBooleanExtra("forget_gesture", false));
		try {
			// Setting up HomeActivity with that intent is what starts the editor in reset mode; a
			// missing class is rethrown as IllegalStateException.
			Robolectric.buildActivity(Class.forName("com.leaf.activity.HomeActivity").asSubclass(Activity.class), home).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		GestureEditActivity reset = Robolectric.buildActivity(GestureEditActivity.class,
				TestLogin.nextStarted(GestureEditActivity.class.getName())).setup().get();
		assertEquals("绘制新手势密码", text(reset, R.id.tv_des));
		draw(reset, "5678");
		draw(reset, "5678");
		TestLogin.idleUntil(reset::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// The reset clears the app-wide forgetGesture flag.
		assertFalse(MyApplication.forgetGesture);

		LoginGestureActivity again = Robolectric.buildActivity(LoginGestureActivity.class).setup().get();
		draw(again, "5678");
		TestLogin.nextStarted("com.leaf.activity.HomeActivity");
	}
}
