package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.UnaryOperator;

/**
 * Stand-in back end: the server's state. Named tables of JSON rows, first filled from the seed
 * file (stubs/seed.json, or the file named by -Dcreditmate.seed); what one call stores the next
 * one reads. Uploaded files are kept as bytes under their objId.
 */
final class Store {

	final Map<String, List<JsonObject>> tables = new HashMap<>();
	/** Last SMS/e-mail code per "phone|key". */
	final Map<String, String> codes = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<String, String> fileTypes = new HashMap<>();
	/** Settings a test may change: ocr values, face-match answer, edition. */
	JsonObject settings = new JsonObject();
	private long nextId = 20000;
	private final Random random = new Random();

	Store() throws Exception {
		String path = System.getProperty("creditmate.seed", "stubs/seed.json");
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
		for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
			if (e.getKey().equals("settings")) {
				settings = e.getValue().getAsJsonObject();
				continue;
			}
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement r : e.getValue().getAsJsonArray())
				rows.add(r.getAsJsonObject());
			tables.put(e.getKey(), rows);
		}
		deriveSecrets(BackendServer.encryption, BackendServer.encryption);
		// Dates relative to today keep the seed's plans and trades current; each loan has its contract.
		for (JsonObject p : table("plans"))
			if (p.has("monthOffset"))
				p.addProperty("plnLtm", LocalDate.now().withDayOfMonth(15).plusMonths(p.get("monthOffset").getAsLong()).toString());
		for (JsonObject p : table("plans"))
			if (n(p, "plnSt") == 5 && s(p, "relTm").isEmpty())
				p.addProperty("relTm", s(p, "plnLtm"));
		for (JsonObject t : table("trades"))
			if (t.has("daysAgo"))
				t.addProperty("crtTm", LocalDate.now().minusDays(t.get("daysAgo").getAsLong()) + " 10:30:00");
		for (JsonObject l : table("loans"))
			files.put(s(l, "conId"), Pdf.contract(s(l, "custId"), s(l, "fpdNum"), n(l, "fpdAmt"), (int) n(l, "tolStg")));
		// pictures the seed's businesses show (base64)
		for (JsonObject f : table("files"))
			files.put(s(f, "objId"), java.util.Base64.getDecoder().decode(s(f, "data")));
	}

	/**
	 * Seed users hold their passwords in plain text (password, tradPassword, gesture); the server
	 * keeps and compares them in the form the app sends, which the app's own encryption gives. A
	 * secret the app has changed since (it no longer is the seed's in the old form) is kept.
	 */
	void deriveSecrets(UnaryOperator<String> was, UnaryOperator<String> encrypt) {
		for (JsonObject u : table("users")) {
			derive(u, "password", "custPwd", was, encrypt);
			derive(u, "tradPassword", "tradPwd", was, encrypt);
			derive(u, "gesture", "gesPwdValue", was, encrypt);
		}
	}

	private static void derive(JsonObject u, String plain, String field, UnaryOperator<String> was, UnaryOperator<String> encrypt) {
		if (u.has(plain) && (!u.has(field) || s(u, field).equals(was.apply(s(u, plain)))))
			u.addProperty(field, encrypt.apply(s(u, plain)));
	}

	List<JsonObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	JsonObject find(String table, String field, String value) {
		for (JsonObject r : table(table))
			if (value != null && value.equals(s(r, field)))
				return r;
		return null;
	}

	List<JsonObject> where(String table, String field, String value) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : table(table))
			if (value != null && value.equals(s(r, field)))
				out.add(r);
		return out;
	}

	/** Adds a row, giving it the id field when it has none; newest rows come first in lists. */
	JsonObject insert(String table, String idField, JsonObject row) {
		if (idField != null && !row.has(idField))
			row.addProperty(idField, newId());
		if (!row.has("crtTm"))
			row.addProperty("crtTm", now());
		table(table).add(0, row);
		return row;
	}

	synchronized String newId() {
		return String.valueOf(nextId++);
	}

	String code() {
		return String.format("%06d", random.nextInt(1000000));
	}

	String saveFile(byte[] bytes, String type) {
		String id = newId();
		files.put(id, bytes);
		fileTypes.put(id, type);
		return id;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** A field as text ("" when absent). */
	static String s(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		if (e == null || e.isJsonNull())
			return "";
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static long n(JsonObject o, String key) {
		try {
			return (long) Double.parseDouble(s(o, key));
		} catch (Exception e) {
			return 0;
		}
	}

	/** A copy of the row with only the named fields (the ones the callers read). */
	static JsonObject pick(JsonObject row, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys)
			o.add(k, row.has(k) ? row.get(k) : new com.google.gson.JsonPrimitive(""));
		return o;
	}

	static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject r : rows)
			a.add(r);
		return a;
	}
}
