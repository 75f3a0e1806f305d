package backend;

import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the app's back end, which cannot be had: one small HTTP/1.1 server on 127.0.0.1:8080
 * answering every endpoint the app calls (hosts *.example are mapped to 127.0.0.1 by stubs/hosts,
 * given to the JVM with -Djdk.net.hosts.file), plus the push (XMPP) server on 127.0.0.1:5222 and a
 * plain stand-in for the OCR and face-match services. State starts from stubs/seed.json and lives
 * in memory.
 *
 * The HTTP side is a plain socket server: com.sun.net.httpserver refuses the request line of the
 * contract PDF links, which carry unencoded JSON in the query.
 *
 * Started once per JVM by start() (from a plain main, or from tests through the system class
 * loader, see the test helper TestBackend); reset() goes back to the seed.
 */
public final class BackendServer {

	/** The endpoint table: one area per part of the app; each registers its own paths. */
	static final Area[] AREAS = { new LoginArea(), new ConsumerArea(), new AccountArea(), new AuthArea(),
			new CreditArea(), new AgentArea(), new FileArea(), new ControlArea() };

	public static final int PORT = 8080;
	public static final int XMPP_PORT = 5222;
	static final String STARTED = "creditmate.backend.started";

	static volatile Store store;
	/** The app's password encryption, handed in by the test helper (the server itself knows no algorithm). */
	static UnaryOperator<String> encryption = s -> s;
	private static ServerSocket http;
	private static final Map<String, Area.Handler> routes = new HashMap<>();

	/** Starts the server once per JVM; later calls do nothing. Sets the settings the app reads. */
	public static synchronized void start() throws Exception {
		if (http != null || Boolean.getBoolean(STARTED))
			return;
		store = new Store();
		for (Area a : AREAS)
			a.routes(routes);
		http = new ServerSocket();
		http.setReuseAddress(true);
		http.bind(new InetSocketAddress("127.0.0.1", PORT), 50);
		ExecutorService pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-http");
			t.setDaemon(true);
			return t;
		});
		pool.execute(() -> {
			while (true)
				try {
					Socket s = http.accept();
					pool.execute(() -> serve(s));
				} catch (Exception e) {
					return;
				}
		});
		PushServer.start(XMPP_PORT);
		System.setProperty("creditmate.ocr.host", "127.0.0.1:" + PORT);
		System.setProperty("creditmate.xmpp.host", PushServer.DOMAIN);
		System.setProperty("creditmate.xmpp.port", String.valueOf(XMPP_PORT));
		System.setProperty(STARTED, "true");
	}

	/** Back to the seed data (users, codes, files, settings). */
	public static synchronized void reset() throws Exception {
		store = new Store();
		PushServer.addAccounts();
	}

	/** Gives the server the app's encryption, so seed users' passwords are kept in the form the app sends. */
	public static synchronized void useEncryption(UnaryOperator<String> encrypt) {
		store.deriveSecrets(encryption, encrypt);
		encryption = encrypt;
	}

	/** The last code sent by doSendCode for this phone (or e-mail) and key, null if none. */
	public static String smsCode(String phone, String key) {
		return store.codes.get(phone + "|" + key);
	}

	/** Sends a push (an XMPP chat message with this JSON body) to a user: phone, custId or openfireId. */
	public static void push(String user, String json) throws Exception {
		JsonObject u = null;
		for (String f : new String[] { "custMbl", "custId", "openfireId" })
			if (u == null)
				u = store.find("users", f, user);
		PushServer.send(u != null ? Store.s(u, "openfireId") : user, json);
	}

	/** Replaces one setting (ocr values, face match, edition): name, JSON value. */
	public static void setting(String name, String json) {
		store.settings.add(name, Req.lenient(json));
	}

	/** The start command's entry: starts everything and waits. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("back-end stand-in on http://127.0.0.1:" + PORT + ", XMPP on 127.0.0.1:" + XMPP_PORT);
		Thread.currentThread().join();
	}

	/** Serves one connection: HTTP/1.1 requests one after the other (keep-alive). */
	private static void serve(Socket socket) {
		try (Socket sock = socket) {
			InputStream in = new BufferedInputStream(sock.getInputStream());
			OutputStream out = sock.getOutputStream();
			String line;
			while ((line = readLine(in)) != null && !line.isEmpty()) {
				String[] parts = line.split(" ");
				Map<String, String> headers = new HashMap<>();
				String h;
				while ((h = readLine(in)) != null && !h.isEmpty()) {
					int i = h.indexOf(':');
					if (i > 0)
						headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
				}
				byte[] body = readBody(in, headers);
				byte[][] reply = answer(parts[0], parts.length > 1 ? parts[1] : "/", headers, body);
				String status = reply[1] == null ? "404 Not Found" : "200 OK";
				byte[] data = reply[1] == null ? new byte[0] : reply[1];
				out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + new String(reply[0], StandardCharsets.UTF_8)
						+ "\r\nContent-Length: " + data.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				out.write(data);
				out.flush();
				if ("close".equalsIgnoreCase(headers.get("connection")))
					break;
			}
		} catch (Exception e) {
			// the client closed the connection
		}
	}

	/** {content type, body}; body null when no endpoint has the path. */
	private static byte[][] answer(String method, String target, Map<String, String> headers, byte[] body) throws Exception {
		Req req = new Req(method, target, headers, body);
		Area.Handler h = routes.get(req.path);
		if (h == null) {
			System.err.println("[backend] no endpoint " + req.path);
			return new byte[][] { "text/plain".getBytes(), null };
		}
		Object reply;
		try {
			reply = h.handle(req);
		} catch (Area.Fail f) {
			JsonObject o = new JsonObject();
			o.addProperty("resCode", f.code);
			o.addProperty("msg", f.getMessage());
			reply = o;
		} catch (Exception e) {
			e.printStackTrace();
			JsonObject o = new JsonObject();
			o.addProperty("resCode", -1);
			o.addProperty("msg", "服务器错误:" + e);
			reply = o;
		}
		if (reply instanceof byte[])
			return new byte[][] { "application/octet-stream".getBytes(), (byte[]) reply };
		if (reply instanceof String)
			return new byte[][] { "text/html; charset=utf-8".getBytes(), ((String) reply).getBytes(StandardCharsets.UTF_8) };
		return new byte[][] { "application/json; charset=utf-8".getBytes(), reply.toString().getBytes(StandardCharsets.UTF_8) };
	}

	private static String readLine(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0 && c != '\n')
			if (c != '\r')
				b.write(c);
		return c < 0 && b.size() == 0 ? null : new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	private static byte[] readBody(InputStream in, Map<String, String> headers) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
			int size;
			while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
				b.write(in.readNBytes(size));
				readLine(in);
			}
			readLine(in);
		} else if (headers.containsKey("content-length")) {
			b.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
		}
		return b.toByteArray();
	}
}
