package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in back end: one request as the app's clients send it. Query and form fields go to form;
 * multipart parts with a file name go to files. The "params" field (HttpClient: custInfo and
 * content; DataHttpClient: common fields and data) is parsed leniently, because the clients build
 * it by string concatenation.
 */
class Req {

	final String method;
	final String path;
	final Map<String, String> form = new LinkedHashMap<>();
	final Map<String, byte[]> files = new LinkedHashMap<>();
	JsonObject params = new JsonObject();
	JsonObject custInfo = new JsonObject();
	JsonObject content = new JsonObject();
	JsonObject data = new JsonObject();

	/** target: the request line's target as sent (the app's PDF links carry unencoded JSON in the query). */
	Req(String method, String target, Map<String, String> headers, byte[] body) throws Exception {
		this.method = method;
		int q = target.indexOf('?');
		path = decode(q < 0 ? target : target.substring(0, q));
		parseUrlEncoded(q < 0 ? null : target.substring(q + 1));
		String type = headers.get("content-type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
		} else if (body.length > 0) {
			parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
		}
		String p = form.get("params");
		if (p != null) {
			JsonElement e = lenient(p);
			if (e != null && e.isJsonObject()) {
				params = e.getAsJsonObject();
				custInfo = obj(params, "custInfo");
				content = obj(params, "content");
				data = obj(params, "data");
			}
		}
	}

	/** Looks a field up where the clients put it: content, data, the params top level, custInfo, then the form. */
	String str(String key) {
		for (JsonObject o : new JsonObject[] { content, data, params, custInfo }) {
			if (o.has(key) && !o.get(key).isJsonNull()) {
				JsonElement e = o.get(key);
				return e.isJsonPrimitive() ? e.getAsString() : e.toString();
			}
		}
		return form.get(key);
	}

	String str(String key, String def) {
		String v = str(key);
		return v == null ? def : v;
	}

	boolean has(String key) {
		return str(key) != null;
	}

	int num(String key, int def) {
		try {
			return (int) Double.parseDouble(str(key).trim());
		} catch (Exception e) {
			return def;
		}
	}

	/** A field that holds JSON itself (a JSONArray/JSONObject the client wrote with toString). */
	JsonElement json(String key) {
		JsonObject[] where = { content, data, params };
		for (JsonObject o : where)
			if (o.has(key))
				return o.get(key).isJsonPrimitive() ? lenient(o.get(key).getAsString()) : o.get(key);
		return form.containsKey(key) ? lenient(form.get(key)) : null;
	}

	static JsonElement lenient(String text) {
		try {
			JsonReader r = new JsonReader(new StringReader(text));
			r.setLenient(true);
			return JsonParser.parseReader(r);
		} catch (Exception e) {
			return null;
		}
	}

	private static JsonObject obj(JsonObject o, String key) {
		JsonElement e = o.get(key);
		if (e != null && e.isJsonPrimitive())
			e = lenient(e.getAsString());
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private void parseUrlEncoded(String s) throws Exception {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			form.put(URLDecoder.decode(k, "UTF-8"), decode(v));
		}
	}

	/** URLDecoder, but a stray "%" (the literal image URL query is not encoded) is kept as it is. */
	private static String decode(String v) {
		try {
			return URLDecoder.decode(v, "UTF-8");
		} catch (IllegalArgumentException e) {
			return v;
		} catch (Exception e) {
			return v;
		}
	}

	private void parseMultipart(byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String sep = "--" + boundary;
		for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0)
				continue;
			String headers = part.substring(0, head);
			String value = part.substring(head + 4);
			if (value.endsWith("\r\n"))
				value = value.substring(0, value.length() - 2);
			String name = attr(headers, "name");
			if (name == null)
				continue;
			byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
			if (attr(headers, "filename") != null)
				files.put(name, bytes);
			else
				form.put(name, new String(bytes, StandardCharsets.UTF_8));
		}
	}

	private static String attr(String headers, String name) {
		int i = headers.indexOf(" " + name + "=\"");
		if (i < 0)
			i = headers.indexOf(";" + name + "=\"");
		if (i < 0)
			return null;
		int start = i + name.length() + 3;
		return headers.substring(start, headers.indexOf('"', start));
	}

}
