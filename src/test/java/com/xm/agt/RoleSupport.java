package com.xm.agt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * 测试用: 以某个角色的种子用户登录, 点首页的角色入口 (HomeFragment 的 tv_01, 即 ActivityStack.start) 进入该角色的首页;
 * 跟随应用启动的下一个页面; 等待代理商模块的请求 (AgentApi 的加载框) 返回; 读后端替身中的一行数据。
 */
public final class RoleSupport {

	public static final String OFFICE = "13800000008", SALESMAN = "13800000007", SHOP_MANAGER = "13800000009",
			CLERK = "13800000005", CASHIER = "13800000006", PASSWORD = "abc12345";

	private RoleSupport() {
	}

	/** The back end as seeded, then login as phone and the role entry; returns the role's home screen, loaded. */
	public static <T extends Activity> T enter(String phone, Class<T> home) {
		TestBackend.start();
		TestBackend.reset();
		return enterAgain(phone, home);
	}

	/** Login as phone and the role entry, keeping what the back end holds; returns the role's home screen, loaded. */
	public static <T extends Activity> T enterAgain(String phone, Class<T> home) {
		leave();
		Activity main = TestLogin.login(phone, PASSWORD);
		main.findViewById(R.id.tv_01).performClick();
		return open(TestLogin.nextStarted(home.getName()), home);
	}

	/** Closes the push connection the last login opened (each test ends with it). */
	public static void leave() {
		TestLogin.disconnect();
	}

	/** Creates the screen the app started with intent and waits for its first replies. */
	public static <T extends Activity> T open(Intent intent, Class<T> type) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** The next screen of class type that the app started (failing after 20 s), created and loaded. */
	public static <T extends Activity> T next(Class<T> type) {
		return open(TestLogin.nextStarted(type.getName()), type);
	}

	/** Runs the main looper until no request of the module is open (its loading dialog is closed). */
	public static void settle() {
		TestLogin.idleUntil(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d == null || !d.isShowing();
		});
	}

	/** Clicks v, then waits for the request it sends. */
	public static void click(View v) {
		v.performClick();
		settle();
	}

	/** Clicks the view of the activity with that id (a com.xm.res id), then waits for its request. */
	public static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	/** The texts shown by v and the views in it, joined by " | ". */
	public static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			b.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), b);
	}

	/** The row views of a list, laid out (the adapter's views for each position). */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** A row of the back end's table whose field key is value, as JSON (null if none). */
	public static JSONObject row(String table, String key, String value) throws Exception {
		Object row = call("find", table, key, value);
		return row == null ? null : new JSONObject(row.toString());
	}

	/** The rows of a back-end table, newest first, as JSON. */
	public static java.util.List<JSONObject> table(String table) throws Exception {
		java.util.List<JSONObject> out = new java.util.ArrayList<JSONObject>();
		for (Object row : (java.util.List<?>) call("table", table))
			out.add(new JSONObject(row.toString()));
		return out;
	}

	private static Object call(String name, String... args) throws Exception {
		Class<?> server = Class.forName("backend.BackendServer", true, ClassLoader.getSystemClassLoader());
		Field f = server.getDeclaredField("store");
		f.setAccessible(true);
		Object store = f.get(null);
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, String.class);
		Method m = store.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(store, (Object[]) args);
	}
}
