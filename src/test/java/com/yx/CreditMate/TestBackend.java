package com.yx.CreditMate;

import java.lang.reflect.Method;
import java.util.function.UnaryOperator;

/**
 * 测试用: 启动后端替身 (stubs/server 的 backend.BackendServer，每个 JVM 一次) 并与之交互。
 * The server classes are loaded by the system class loader, so every Robolectric sandbox shares
 * the one running server and its state. Call start() (e.g. in @BeforeClass) and reset() before a
 * test that needs the seed data as it was; the host names come from -Djdk.net.hosts.file
 * (surefire argLine).
 */
public final class TestBackend {

	/** The app's password encryption: the first of these that the build holds. */
	private static final String[][] ENCRYPTION = { { "com.zenbedor.publib.util.CryptoUtils", "encrypt" },
			{ "com.zenbedor.publib.util.PasswordUtils", "encrypt" }, { "com.zenbedor.publib.util.EncryptUtils", "encrypt" },
			{ "com.zenbedor.publib.utils.EncryptUtils", "encrypt" }, { "com.zenbedor.publib.util.PasswordEncoder", "encode" } };

	private TestBackend() {
	}

	/** Starts the server and the push server (once), and hands it the app's encryption for the seed users' passwords. */
	public static void start() {
		call("start");
		// the push server answers a login within Smack's 5 s only when the machine is idle
		org.jivesoftware.smack.SmackConfiguration.setPacketReplyTimeout(30000);
		for (String[] e : ENCRYPTION) {
			try {
				final Method m = Class.forName(e[0]).getMethod(e[1], String.class);
				UnaryOperator<String> encrypt = s -> {
					try {
						return (String) m.invoke(null, s);
					} catch (Exception ex) {
						throw new IllegalStateException(ex);
					}
				};
				server().getMethod("useEncryption", UnaryOperator.class).invoke(null, encrypt);
				return;
			} catch (ClassNotFoundException | NoSuchMethodException notThere) {
				// try the next name
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		}
	}

	/** Back to the seed data. */
	public static void reset() {
		call("reset");
	}

	/** The last SMS code the server sent to phone for key (register, forgot_pwd, ...), null if none. */
	public static String smsCode(String phone, String key) {
		return (String) call("smsCode", phone, key);
	}

	/** Sends a push (the JSON body PushMessageListener reads) to a user: phone, custId or openfireId. */
	public static void push(String user, String json) {
		call("push", user, json);
	}

	/** Changes a setting of the stand-in: "ocr", "face" or "credit" (see stubs/seed.json), as JSON. */
	public static void setting(String name, String json) {
		call("setting", name, json);
	}

	private static Class<?> server() throws ClassNotFoundException {
		return Class.forName("backend.BackendServer", true, ClassLoader.getSystemClassLoader());
	}

	private static Object call(String name, String... args) {
		try {
			Class<?>[] types = new Class<?>[args.length];
			java.util.Arrays.fill(types, String.class);
			return server().getMethod(name, types).invoke(null, (Object[]) args);
		} catch (Exception e) {
			throw new IllegalStateException("back-end stand-in: " + name, e);
		}
	}
}
