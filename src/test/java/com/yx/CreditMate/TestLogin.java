package com.yx.CreditMate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.leaf.connection.ConnectionManager;

import java.lang.reflect.Field;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.XMPPConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 测试用: 以种子用户通过真实的登录页 (com.leaf.login.LoginActivity) 登录, 返回它启动的首页
 * (com.leaf.activity.HomeActivity); 以及在主线程消息循环上等待后端替身的回复。
 * Starts the back-end stand-in itself (TestBackend.start()).
 */
public final class TestLogin {

	/** A seed user (stubs/seed.json): real-name verified, ordinary customer (type 0). */
	public static final String PHONE = "13800000000", PASSWORD = "abc12345";

	private TestLogin() {
	}

	/** Starts the app from the launcher activity its manifest names (created, started, resumed). */
	public static Activity launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
	}

	/**
	 * Closes the push connection of an earlier login (ConnectionManager.disconnect). Smack 3.2.1's
	 * packet writer can miss the shutdown notice and never end the stream; its reader then keeps the
	 * lock that disconnect waits for. After 5 s the connection's socket is closed under it, which lets
	 * the reader go. (A login still waiting for the server's reply keeps the connection locked for up
	 * to Smack's reply timeout, 30 s.)
	 */
	public static void disconnect() {
		ConnectionManager manager = ConnectionManager.getInstance();
		try {
			Field connection = ConnectionManager.class.getDeclaredField("connection");
			connection.setAccessible(true);
			Object open = connection.get(manager);
			Thread closing = new Thread(manager::disconnect);
			closing.start();
			closing.join(5000);
			if (closing.isAlive()) {
				Field socket = XMPPConnection.class.getDeclaredField("socket");
				socket.setAccessible(true);
				((Socket) socket.get(open)).close();
				closing.join(60000);
			}
			if (closing.isAlive())
				throw new IllegalStateException("the push connection does not close");
		} catch (ReflectiveOperationException | java.io.IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Logs in as the seed user PHONE and returns the started HomeActivity (created, started, resumed). */
	public static Activity login() {
		return login(PHONE, PASSWORD);
	}

	/** Logs in through LoginActivity and returns the HomeActivity it starts (created, started, resumed). */
	public static Activity login(String phone, String password) {
		Intent home = loginIntent(phone, password);
		try {
			return Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Opens LoginActivity, types phone and password, clicks 登录 and waits for the app to start
	 * HomeActivity; returns that intent (the activity itself is not created).
	 */
	public static Intent loginIntent(String phone, String password) {
		TestBackend.start();
		// the push connection of an earlier login would hold the account (a second login of it is refused)
		disconnect();
		final Activity login;
		try {
			login = Robolectric.buildActivity(Class.forName("com.leaf.login.LoginActivity").asSubclass(Activity.class))
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		((EditText) login.findViewById(R.id.login_username)).setText(phone);
		((EditText) login.findViewById(R.id.login_pwd)).setText(password);
		login.findViewById(R.id.login_sure).performClick();
		try {
			return nextStarted("com.leaf.activity.HomeActivity");
		} catch (AssertionError e) {
			throw new AssertionError("login " + phone + " did not open HomeActivity; the login page shows: "
					+ ((TextView) login.findViewById(R.id.err_tv)).getText() + " / toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Runs the main looper until the app starts an activity of the given class; returns its intent. */
	public static Intent nextStarted(final String className) {
		final Intent[] found = new Intent[1];
		idleUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
					if (i.getComponent() != null && i.getComponent().getClassName().equals(className))
						found[0] = i;
				return found[0] != null;
			}
		});
		return found[0];
	}

	/**
	 * Runs the main looper (tasks due within 100 ms each round, with short real sleeps so that
	 * replies from the back-end stand-in arrive) until done is true; fails after 30 s.
	 */
	public static void idleUntil(BooleanSupplier done) {
		CameraFrames.idleUntil(done, null);
	}
}
