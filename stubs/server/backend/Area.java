package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in back end: one group of endpoints (one area of the app). Each area registers its paths
 * in routes(); BackendServer.AREAS is the table of areas. Replies follow the app's server form:
 * resCode (0 = done), msg, result and the per-endpoint keys the callbacks read.
 */
abstract class Area {

	interface Handler {
		/** A JsonObject is sent as JSON, a byte[] as a file, a String as a web page. */
		Object handle(Req r) throws Exception;
	}

	/** A refused request: sent as {resCode, msg}. */
	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	abstract void routes(Map<String, Handler> r);

	static Store db() {
		return BackendServer.store;
	}

	static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("resCode", 0);
		o.addProperty("msg", "成功");
		return o;
	}

	static JsonObject ok(JsonElement result) {
		JsonObject o = ok();
		o.add("result", result);
		return o;
	}

	static Fail fail(String msg) {
		return new Fail(-1, msg);
	}

	/** The logged-in user of the request: custId (custInfo or content) and, when sent, its token. */
	static JsonObject user(Req r) {
		String custId = r.custInfo.has("custId") ? Store.s(r.custInfo, "custId") : r.str("custId");
		JsonObject u = db().find("users", "custId", custId);
		if (u == null)
			throw fail("用户不存在,请重新登录");
		String token = r.custInfo.has("token") ? Store.s(r.custInfo, "token") : r.str("token");
		if (token != null && !token.isEmpty() && !token.equals(Store.s(u, "token")))
			throw fail("登录已失效,请重新登录");
		return u;
	}

	static JsonObject userByPhone(String phone) {
		return db().find("users", "custMbl", phone);
	}

	/** Takes the SMS code sent for phone and key; a wrong or missing code is refused. */
	static void checkCode(String phone, String key, String code) {
		String sent = db().codes.get(phone + "|" + key);
		if (sent == null || !sent.equals(code))
			throw fail("验证码错误");
		db().codes.remove(phone + "|" + key);
	}

	/** One page: firstResult/maxResults (or pageNo/pageSize from 1). */
	static List<JsonObject> page(List<JsonObject> rows, Req r) {
		int first = r.num("firstResult", -1);
		int max = r.num("maxResults", -1);
		if (first < 0 && r.has("pageNo")) {
			max = r.num("pageSize", 10);
			first = (r.num("pageNo", 1) - 1) * max;
		}
		if (first < 0)
			first = 0;
		if (max <= 0)
			max = rows.size();
		List<JsonObject> out = new ArrayList<>();
		for (int i = first; i < rows.size() && i < first + max; i++)
			out.add(rows.get(i));
		return out;
	}

	static String s(JsonObject o, String key) {
		return Store.s(o, key);
	}
}
