/*
 * Robolectric tests for the app's background work: crash reports, location refresh, the push
 * (XMPP) login and the broadcast receiver. Each test starts from a freshly reset back end and
 * reads its results from static fields of MyApplication, from preferences, toasts and the back
 * end's own store. The crash test needs an order: the report is written first and is uploaded only
 * by the next password login. Because tests share the static fields on MyApplication, each test
 * clears the field it waits on before acting, so a value left by an earlier test cannot satisfy
 * its wait.
 */
package com.leaf.myleaffinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.leaf.util.PrefsUtils;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.jivesoftware.smack.XMPPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 后台服务: 崩溃日志及上传, 定位, 消息服务器登录, 广播接收. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	/**
	 * The application under test, fetched again in each setUp.
	 */
	private Application app;

	@Before
	public void setUp() {
		// Reset runs after start so every test begins from the same seeded back-end data, whatever
		// an earlier test sent.
		TestBackend.start();
		TestBackend.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/** A crash report is written to the file and the prefs; the next password login uploads it and clears it. */
	@Test
	public void crashReportIsUploadedAtNextLogin() throws Exception {
		// The report is written under external storage, so the shadow environment must report it
		// mounted before the reporter runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "Creditmate");
		// The reporter is a Thread, so it is made a daemon; if it never ends it cannot keep the
		// test JVM alive.
		CrashReporter reporter = new CrashReporter(CrashHandler.getInstance(app), new IllegalStateException("boom"));
		reporter.setDaemon(true);
		reporter.start();
		File report = new File(dir, "exception.txt");
		// The file is written on the reporter's thread, so the test spins the looper until the
		// file has content instead of reading at once.
		TestLogin.idleUntil(() -> report.length() > 0);
		assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8).contains("boom"));
		assertTrue(PrefsUtils.getStringPref("errorMsg").contains("boom"));
		// The exception's message is also shown as a toast, posted to the main looper, so this is
		// a wait rather than a plain assert.
		TestLogin.idleUntil(() -> "boom".equals(ShadowToast.getTextOfLatestToast()));

		// A password login is the step that sends the stored report; it then empties the errorMsg
		// preference, which the next line waits on.
		TestLogin.loginIntent(TestLogin.PHONE, TestLogin.PASSWORD);
		TestLogin.idleUntil(() -> PrefsUtils.getStringPref("errorMsg").isEmpty());
		// The uploaded row must carry the customer id of the seeded user who logged in.
		assertTrue(serverTable("errorReports").contains("\"custId\":\"10000\""));
	}

	/** The location comes from the location service at start and again every 30 minutes. */
	@Test
	public void locationIsRefreshedEveryHalfHour() {
		// Runs the pending start-up work, including the first location lookup.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("北京市", MyApplication.location.getCity());
		// Changes the city the next lookup returns, so a refresh becomes visible.
		System.setProperty("location.city", "深圳市");
		try {
			// At 29 minutes no refresh has run yet; one more minute reaches the 30-minute mark and
			// the new city appears.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
			assertEquals("北京市", MyApplication.location.getCity());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
			assertEquals("深圳市", MyApplication.location.getCity());
		} finally {
			// Cleared in finally so later tests see the default city even if an assert fails.
			System.clearProperty("location.city");
		}
	}

	/** After login the home screen logs in to the push (XMPP) server; a dropped connection is told and made again. */
	@Test
	public void homeLogsInToPushServer() throws Exception {
		// Cleared so the wait below cannot be met by a connection from an earlier test.
		MyApplication.xmppConnection = null;
		TestLogin.login();
		TestLogin.idleUntil(() -> MyApplication.xmppConnection != null && MyApplication.xmppConnection.isAuthenticated());
		assertTrue(MyApplication.xmppConnection.getUser().startsWith("u10000@"));
		XMPPConnection first = MyApplication.xmppConnection;
		// 网络断开 (不是同一帐号在别处登录)
		Field socket = XMPPConnection.class.getDeclaredField("socket");
		socket.setAccessible(true);
		((Socket) socket.get(first)).close();
		// The old connection is kept in first so the wait can tell a newly made connection from
		// the dropped one.
		TestLogin.idleUntil(() -> MyApplication.xmppConnection != first && MyApplication.xmppConnection.isAuthenticated());
		assertEquals("和消息服务器断开了连接", ShadowToast.getTextOfLatestToast());
		// Closes the push connection so it does not outlive this test.
		TestLogin.disconnect();
	}

	/** The broadcasts the auth and withdraw screens send reach the receiver. */
	@Test
	public void broadcastsReachTheReceiver() {
		// This seed user has not passed real-name authentication, which the assert below checks
		// before the broadcast.
		TestLogin.loginIntent("13800000001", TestLogin.PASSWORD);
		assertEquals("no", MyApplication.loadUserBean().getCustRnmSt());
		// Cleared so the wait can tell when the receiver has handled the broadcast.
		MyApplication.creditState = null;
		// The class name is set on the intent so the broadcast is delivered straight to that
		// receiver.
		app.sendBroadcast(new Intent("com.leaf.authBack").setClassName(app, "com.leaf.broadcast.SDKConnectRecerver"));
		TestLogin.idleUntil(() -> MyApplication.creditState != null);
		assertEquals("yes", MyApplication.loadUserBean().getCustRnmSt());
		assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

		app.sendBroadcast(new Intent("com.leaf.Open_record").setClassName(app, "com.leaf.broadcast.SDKConnectRecerver"));
		Intent records = TestLogin.nextStarted("com.leaf.activity.OrderRecordActivity");
		// Default 0 means a missing extra fails the check rather than passing by chance.
		assertEquals(2, records.getIntExtra("FLAG_TYPE", 0));
	}

	/** What the back-end stand-in holds in a table, as JSON. */
	private static String serverTable(String name) throws Exception {
		// Loaded through the system class loader, not the test's own, so the static store read
		// here is the one the running server writes to.
		Class<?> server = Class.forName("backend.BackendServer", true, ClassLoader.getSystemClassLoader());
		Field store = server.getDeclaredField("store");
		store.setAccessible(true);
		Object db = store.get(null);
		java.lang.reflect.Method table = db.getClass().getDeclaredMethod("table", String.class);
		table.setAccessible(true);
		// String.valueOf turns a null table result into the text "null" instead of throwing.
		return String.valueOf(table.invoke(db, name));
	}
}
