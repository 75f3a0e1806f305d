package com.xm.agt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.leaf.activity.Ui;
import com.yx.CreditMate.TestLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** 测试用：以某角色的种子用户登录，从首页的代理商入口进入；打开应用启动的页面，读取文字，等待回复 */
public final class AgentUi {

	private AgentUi() {
	}

	/** Logs in as phone (seed password), taps the agent entry on the home screen, opens the screen it starts. */
	public static Activity enter(String phone, String home) {
		TestBackend.start();
		TestBackend.reset();
		return enterAgain(phone, home);
	}

	/** As enter, keeping what the back end holds. */
	public static Activity enterAgain(String phone, String home) {
		Activity main = TestLogin.login(phone, TestLogin.PASSWORD);
		main.findViewById(R.id.tv_01).performClick();
		return open(home);
	}

	/** Waits until the app starts an activity of this class, then creates and shows it. */
	public static Activity open(String className) {
		return open(TestLogin.nextStarted(className));
	}

	/** Creates and shows the activity the intent names. */
	public static Activity open(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Every text shown on the activity's screen, joined by "|". */
	public static String texts(Activity activity) {
		return Ui.texts(activity.getWindow().getDecorView());
	}

	/** Waits until the screen shows text. */
	public static void waitFor(final Activity activity, final String text) {
		TestLogin.idleUntil(() -> texts(activity).contains(text));
	}

	/** Data row i of a list (after its header rows), bound as the list would show it. */
	public static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	/** Waits until the list shows at least n rows of data. */
	public static void waitForRows(final ListView list, final int n) {
		TestLogin.idleUntil(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= n);
	}

	/** Clicks the view with this id in the popup window on screen. */
	public static void popupClick(int id) {
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(id).performClick();
	}

	public static String toast() {
		String t = ShadowToast.getTextOfLatestToast();
		return t == null ? "" : t;
	}

	/** The next started activity of this class, as the app built its Intent. */
	public static Intent started(String className) {
		return TestLogin.nextStarted(className);
	}
}
