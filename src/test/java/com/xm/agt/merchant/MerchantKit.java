package com.xm.agt.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xm.agt.RoleSupport;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 测试用: 以种子商户 (stubs/seed.json 的 10004) 登录, 从首页的角色入口进入商户首页; 打开 app 自己启动的页面,
 * 等待后端替身的回复, 读列表的行和弹出菜单, 读后端替身中的用户。
 */
final class MerchantKit {

	static final String MERCHANT = "13800000004";

	private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

	private MerchantKit() {
	}

	/** The back end as seeded; the seed merchant logs in and taps the role entry on the home screen; returns the merchant home with its data shown. */
	static MerchantHomeActivity home() {
		TestBackend.start();
		TestBackend.reset();
		// the shop as these tests know it, whatever the seed's other users do: a branch, a clerk and a cashier
		put("10009", "type", "9", "parentCustId", "10004");
		put("10005", "type", "5", "parentCustId", "10004");
		put("10006", "type", "6", "parentCustId", "10004");
		return (MerchantHomeActivity) roleHome(MERCHANT, MerchantHomeActivity.class);
	}

	/** The back end as seeded; phone logs in and taps the role entry (HomeFragment tv_01); returns the screen ActivityStack.start opens. */
	static Activity roleHome(String phone, Class<? extends Activity> home) {
		Activity main = TestLogin.login(phone, TestLogin.PASSWORD);
		main.findViewById(R.id.tv_01).performClick();
		return open(TestLogin.nextStarted(home.getName()));
	}

	/** Creates, starts and resumes the activity the intent names and waits for its first replies. */
	static Activity open(Intent intent) {
		Activity a = openNow(intent);
		settle();
		return a;
	}

	/** Creates, starts and resumes the activity the intent names; its first requests are still unanswered. */
	static Activity openNow(Intent intent) {
		try {
			ActivityController<? extends Activity> c = Robolectric
					.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			opened.add(c);
			return c.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The user comes back to a screen (onRestart, as after the screen it opened closes); waits for its replies. */
	static void comeBack(Activity a) {
		for (ActivityController<? extends Activity> c : opened)
			if (c.get() == a)
				c.pause().stop().restart().start().resume();
		settle();
	}

	/** Destroys the screens open() opened (they unregister from EventBus), so that no test sees another's. */
	static void closeAll() {
		for (ActivityController<? extends Activity> c : opened)
			c.pause().stop().destroy();
		opened.clear();
	}

	/** The activity of that class the app started last (after running the main looper until it does), opened. */
	static Activity next(Class<? extends Activity> c) {
		return open(TestLogin.nextStarted(c.getName()));
	}

	/** Runs the main looper while the back end answers (about a second). */
	static void settle() {
		final long end = System.currentTimeMillis() + 800;
		TestLogin.idleUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return System.currentTimeMillis() > end;
			}
		});
	}

	/** The rows of a list, without its header and footer rows. */
	static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Clicks the entry of the shown popup menu whose text is text. */
	static void pick(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View item = find(popup.getContentView(), text);
		if (item == null)
			throw new AssertionError("no entry " + text + " in " + RoleSupport.texts(popup.getContentView()));
		item.performClick();
	}

	/**
	 * Turns a wheel (a ListView) of the shown picker as a finger does: drags it until row top lies half in the top slot
	 * (or as far as the wheel goes), then lets go without speed. Once the wheel rests, its listener snaps the top row
	 * shown (then top) flush and reads the row two below it as the picked one.
	 */
	static void turn(int wheel, int top) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView w = (ListView) popup.getContentView().findViewById(wheel);
		int row = w.getChildAt(0).getHeight();
		w.scrollListBy((top - w.getFirstVisiblePosition()) * row + row / 2);
		w.fling(0);
		settle();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A user as the back end holds it (custId, type, parentCustId, ...). */
	static JSONObject user(String custId) throws Exception {
		Object row = store("find", "users", "custId", custId);
		return row == null ? null : new JSONObject(row.toString());
	}

	/** The first row of a back-end table whose field is value. */
	static JSONObject row(String table, String field, String value) throws Exception {
		Object row = store("find", table, field, value);
		return row == null ? null : new JSONObject(row.toString());
	}

	/** Sets fields (name, value, ...) of a user in the back end. */
	static void put(String custId, String... fields) {
		putRow("users", "custId", custId, fields);
	}

	/** Sets fields (name, value, ...) of the row of a back-end table whose idField is id. */
	static void putRow(String table, String idField, String id, String... fields) {
		try {
			Object row = store("find", table, idField, id);
			for (int i = 0; i < fields.length; i += 2)
				row.getClass().getMethod("addProperty", String.class, String.class).invoke(row, fields[i], fields[i + 1]);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The rows of a back-end table. */
	static JSONArray table(String name) throws Exception {
		JSONArray out = new JSONArray();
		for (Object row : (List<?>) store("table", name))
			out.put(new JSONObject(row.toString()));
		return out;
	}

	/** The clerks and cashiers (type 5, 6) whose shop is owner, as the back end holds them. */
	static List<JSONObject> staff(String owner) throws Exception {
		List<JSONObject> out = new ArrayList<>();
		JSONArray users = table("users");
		for (int i = 0; i < users.length(); i++)
			if (owner.equals(users.getJSONObject(i).optString("parentCustId")) && users.getJSONObject(i).optString("type").matches("[56]"))
				out.add(users.getJSONObject(i));
		return out;
	}

	/** The user and every user below it (by parentCustId), as the back end holds them. */
	static Set<String> scope(String custId) throws Exception {
		Set<String> ids = new HashSet<>();
		ids.add(custId);
		JSONArray users = table("users");
		for (int size = 0; size != ids.size();) {
			size = ids.size();
			for (int i = 0; i < users.length(); i++)
				if (ids.contains(users.getJSONObject(i).optString("parentCustId")))
					ids.add(users.getJSONObject(i).getString("custId"));
		}
		return ids;
	}

	private static Object store(String name, String... args) throws Exception {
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
