package com.xm.credit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xm.credit.flow.CreditFlow;
import com.xm.credit.record.ForegroundMonitor;
import com.xm.credit.activity.CreditAgreeProtocolActivity;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;
import com.zenbedor.publib.net.DataHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * 测试用: 以种子用户 (stubs/seed.json 的 10000) 登录, 点首页的"我要授信"进入授信流程,
 * 读后端替身中该用户的授信申请和行为记录, 点选弹出列表的一项。
 */
public final class CreditServer {

	public static final String CUST_ID = "10000", PLAT_NO = "P10000", ID_CARD = "440305199001010000",
			CARD = "6222021000010000";

	private CreditServer() {
	}

	/**
	 * A fresh start of the flow for the seed user: the back end as seeded, no flow state left from
	 * another test, then the login and 我要授信 on the home screen (HomeFragment calls
	 * CreditFlow.setCoordinates and startCreditFlow). Returns the Intent of the first screen.
	 */
	public static Intent enter() {
		TestBackend.start();
		TestBackend.reset();
		DataHttpClient.commonParams = null;
		CreditFlow.creditLiveFlag = "0";
		CreditFlow.activities.clear();
		ForegroundMonitor.getInstance().reset();
		Activity home = TestLogin.login();
		home.findViewById(R.id.home_shouxin).performClick();
		return TestLogin.nextStarted(CreditAgreeProtocolActivity.class.getName());
	}

	/** The seed user's credit application as the back end holds it (null before any request). */
	public static JSONObject application() throws Exception {
		Object app = call("find", "credits", "custId", CUST_ID);
		return app == null ? null : new JSONObject(app.toString());
	}

	/** Sets one part of the seed user's application in the back end (value as JSON); the application must exist. */
	public static void seed(String key, String json) throws Exception {
		Object app = call("find", "credits", "custId", CUST_ID);
		ClassLoader system = ClassLoader.getSystemClassLoader();
		Object value = Class.forName("com.google.gson.JsonParser", true, system).getMethod("parseString", String.class)
				.invoke(null, json);
		app.getClass().getMethod("add", String.class, Class.forName("com.google.gson.JsonElement", true, system))
				.invoke(app, key, value);
	}

	/** The step records the back end holds for the seed user, newest first. */
	public static JSONArray stepRecords() throws Exception {
		List<?> rows = (List<?>) call("table", "stepRecords");
		JSONArray out = new JSONArray();
		for (Object row : rows) {
			JSONObject o = new JSONObject(row.toString());
			if (CUST_ID.equals(o.optString("custId")))
				out.put(o);
		}
		return out;
	}

	/** The bytes of a file the back end keeps under id. */
	public static byte[] file(String id) throws Exception {
		Object store = store();
		Field files = store.getClass().getDeclaredField("files");
		files.setAccessible(true);
		return (byte[]) ((java.util.Map<?, ?>) files.get(store)).get(id);
	}

	/** Clicks the row of the shown popup list (StringListPopup, ActionPopupWindow) whose text is text. */
	public static void pick(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View row = find(popup.getContentView(), text);
		if (row == null)
			throw new AssertionError("no row " + text);
		row.performClick();
	}

	private static View find(View v, String text) {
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

	/** A small image file, as a gallery or the camera would give it. */
	public static Uri imageFile(String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		// a 1x1 PNG
		out.write(android.util.Base64.decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC",
				android.util.Base64.DEFAULT));
		out.close();
		return Uri.fromFile(f);
	}

	private static Object store() throws Exception {
		Class<?> server = Class.forName("backend.BackendServer", true, ClassLoader.getSystemClassLoader());
		Field f = server.getDeclaredField("store");
		f.setAccessible(true);
		return f.get(null);
	}

	private static Object call(String name, Object... args) throws Exception {
		Object store = store();
		Class<?>[] types = new Class<?>[args.length];
		java.util.Arrays.fill(types, String.class);
		Method m = store.getClass().getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(store, args);
	}
}
