package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in back end, consumer screens (com.leaf.activity, com.leaf.fragment): message centre,
 * the "circle" posts with comments and praise, profile (nickname, e-mail, head image), the
 * payment code and the order records.
 */
final class ConsumerArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/custInfoApp/queryMessRltbyOpenId", this::conversations);
		r.put("/custInfoApp/queryMessbyOpenId", this::messages);
		r.put("/custInfoApp/deleteMessRltbyOpenId", this::deleteMessages);
		r.put("/yuanCircle/queryMyBusinesscomplaintsByCustId", this::posts);
		r.put("/yuanCircle/queryBusinessComplaintDetails", this::post);
		r.put("/yuanCircle/addBusinessComplaintsInfo", this::addPost);
		r.put("/yuanCircle/deleteBusinessComplaints", this::deletePost);
		r.put("/yuanCircle/updateAndSaveCountInfo", this::praise);
		r.put("/custInfoApp/updateCustNnmByCustId", this::nickname);
		r.put("/custInfoApp/updateCustMalByCustId", this::email);
		r.put("/custInfoApp/updateCustRegImgByCustId", this::headImage);
		r.put("/mblconsume/createQrcode", this::payCode);
		r.put("/custInfoApp/queryHisRecord", this::records);
	}

	/** One row per sender of the user's messages (newest first): sopenId, ropenId, crtTm, name, msgCon, docId; totalCount. */
	Object conversations(Req r) {
		user(r);
		String openId = r.str("openId", "");
		Map<String, JsonObject> last = new LinkedHashMap<>();
		for (JsonObject m : db().where("messages", "ropenId", openId))
			if (!last.containsKey(s(m, "sopenId"))) {
				JsonObject c = Store.pick(m, "sopenId", "ropenId", "crtTm", "msgCon");
				JsonObject from = db().find("users", "openfireId", s(m, "sopenId"));
				c.addProperty("name", from != null ? s(from, "custNnm") : s(m, "msgTitle"));
				c.addProperty("docId", from != null ? Store.n(from, "docId") : 0);
				last.put(s(m, "sopenId"), c);
			}
		List<JsonObject> all = new ArrayList<>(last.values());
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(page(all, r)));
		JsonObject o = ok(result);
		o.addProperty("totalCount", all.size());
		return o;
	}

	/** The messages from sopenId to ropenId, a page of them: msgId, msgTitle, crtTm, msgCon, type, reson, msgCtg, flowNo. */
	Object messages(Req r) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject m : db().where("messages", "ropenId", r.str("ropenId", "")))
			if (s(m, "sopenId").equals(r.str("sopenId", "")))
				list.add(m);
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(page(list, r)));
		result.addProperty("totalCount", list.size());
		return ok(result);
	}

	/** msgIds "a,b": those messages; else the whole conversation of ropenId with sopenId. */
	Object deleteMessages(Req r) {
		String to = r.str("ropenId", "");
		List<String> ids = r.has("msgIds") ? List.of(r.str("msgIds").split(",")) : null;
		db().table("messages").removeIf(m -> s(m, "ropenId").equals(to)
				&& (ids != null ? ids.contains(s(m, "msgId")) : s(m, "sopenId").equals(r.str("sopenId", ""))));
		return ok();
	}

	/** A post with its comments (zresultList, ztotalCount) and the author's name and head image. */
	static JsonObject postView(JsonObject p) {
		JsonObject v = Store.pick(p, "comId", "custId", "comContent", "comCount", "crtTm", "docId", "address", "fcomId");
		JsonObject author = db().find("users", "custId", s(p, "custId"));
		v.addProperty("custNnm", s(author, "custNnm"));
		v.addProperty("regImgId", s(author, "docId"));
		JsonArray comments = new JsonArray();
		for (JsonObject c : db().where("complaints", "fcomId", s(p, "comId"))) {
			JsonObject cv = Store.pick(c, "comId", "custId", "comContent", "comCount", "crtTm", "docId", "fcomId");
			cv.addProperty("custNnm", s(db().find("users", "custId", s(c, "custId")), "custNnm"));
			comments.add(cv);
		}
		v.add("zresultList", comments);
		v.addProperty("ztotalCount", String.valueOf(comments.size()));
		return v;
	}

	/** Plain form fields custId, firstResult, maxResults: that user's posts, newest first. */
	Object posts(Req r) {
		String custId = r.str("custId", "");
		List<JsonObject> mine = new ArrayList<>();
		for (JsonObject p : db().where("complaints", "custId", custId))
			if ("0".equals(s(p, "fcomId")))
				mine.add(p);
		JsonArray list = new JsonArray();
		for (JsonObject p : page(mine, r))
			list.add(postView(p));
		JsonObject u = db().find("users", "custId", custId);
		JsonObject result = new JsonObject();
		result.addProperty("totalCount", String.valueOf(mine.size()));
		result.addProperty("docId", s(u, "docId"));
		result.addProperty("regImgId", s(u, "docId"));
		result.add("resultList", list);
		return ok(result);
	}

	/** Plain form field comId. */
	Object post(Req r) {
		JsonObject p = db().find("complaints", "comId", r.str("comId", ""));
		if (p == null)
			throw fail("该吐槽已被删除");
		JsonArray list = new JsonArray();
		list.add(postView(p));
		JsonObject result = new JsonObject();
		result.addProperty("totalCount", "1");
		result.add("resultList", list);
		return ok(result);
	}

	/** A post (fcomId "0", docId the image ids joined by ",") or a comment on post fcomId. */
	Object addPost(Req r) {
		JsonObject u = user(r);
		String parent = r.str("fcomId", "0");
		if (!"0".equals(parent) && db().find("complaints", "comId", parent) == null)
			throw fail("该吐槽已被删除");
		if (r.str("comContent", "").isEmpty() && r.str("docId", "").isEmpty())
			throw fail("内容不能为空");
		JsonObject p = new JsonObject();
		p.addProperty("custId", s(u, "custId"));
		p.addProperty("comContent", r.str("comContent", ""));
		p.addProperty("docId", r.str("docId", ""));
		p.addProperty("fcomId", parent);
		p.addProperty("address", r.str("address", ""));
		p.addProperty("comCount", "0");
		db().insert("complaints", "comId", p);
		JsonObject result = new JsonObject();
		result.addProperty("comId", s(p, "comId"));
		return ok(result);
	}

	/** Only the author deletes a post or comment; a post's comments go with it. */
	Object deletePost(Req r) {
		JsonObject u = user(r);
		String comId = r.str("comId", "");
		JsonObject p = db().find("complaints", "comId", comId);
		if (p == null)
			throw fail("该吐槽已被删除");
		if (!s(p, "custId").equals(s(u, "custId")))
			throw fail("只能删除自己的内容");
		db().table("complaints").removeIf(c -> s(c, "comId").equals(comId) || s(c, "fcomId").equals(comId));
		return ok();
	}

	/** One praise per user and post; a second one is -4007. */
	Object praise(Req r) {
		JsonObject u = user(r);
		JsonObject p = db().find("complaints", "comId", r.str("comId", ""));
		if (p == null)
			throw fail("该吐槽已被删除");
		String key = s(u, "custId") + "|" + s(p, "comId");
		if (db().find("praises", "key", key) != null)
			throw new Fail(-4007, "您已经赞过了");
		JsonObject pr = new JsonObject();
		pr.addProperty("key", key);
		db().insert("praises", null, pr);
		p.addProperty("comCount", String.valueOf(Store.n(p, "comCount") + 1));
		return ok();
	}

	Object nickname(Req r) {
		JsonObject u = user(r);
		String name = r.str("custNnm", "").trim();
		if (name.isEmpty())
			throw fail("昵称不能为空");
		u.addProperty("custNnm", name);
		return ok();
	}

	/** key update_mal_pwd: checks the code sent to the current e-mail; set_mal_pwd: binds custMal with its code. */
	Object email(Req r) {
		JsonObject u = user(r);
		String key = r.str("key", "");
		String mail = r.str("custMal", "");
		checkCode(mail, key, r.str("sendCode"));
		if ("set_mal_pwd".equals(key))
			u.addProperty("custMal", mail);
		return ok();
	}

	Object headImage(Req r) {
		JsonObject u = user(r);
		if (!db().files.containsKey(r.str("objId", "")))
			throw fail("图片不存在");
		u.addProperty("docId", r.str("objId"));
		return ok();
	}

	/**
	 * The user's payment code: content is the QR text a cashier scans ({"content":{"flowNo",
	 * "type":"fukuanma"}}), with qrcodeId and crtTm. A new code replaces the old one.
	 */
	Object payCode(Req r) {
		JsonObject u = user(r);
		if (!"yes".equals(s(u, "custRnmSt")))
			throw fail("请先实名认证");
		db().table("qrcodes").removeIf(q -> s(q, "custId").equals(s(u, "custId")));
		JsonObject q = new JsonObject();
		q.addProperty("custId", s(u, "custId"));
		db().insert("qrcodes", "qrcodeId", q);
		q.addProperty("content", "{\"content\":{\"flowNo\":\"" + s(q, "qrcodeId") + "\",\"type\":\"fukuanma\"}}");
		JsonObject o = ok();
		o.addProperty("content", s(q, "content"));
		o.addProperty("qrcodeId", s(q, "qrcodeId"));
		o.addProperty("crtTm", s(q, "crtTm"));
		return o;
	}

	/** The user's trade records with status hisSt ("5" = all), a page: count and hisList at the top. */
	Object records(Req r) {
		JsonObject u = user(r);
		String st = r.str("hisSt", "5");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject h : db().where("records", "custId", s(u, "custId")))
			if ("5".equals(st) || st.equals(s(h, "hisSt")))
				list.add(h);
		JsonObject o = ok();
		o.addProperty("count", list.size());
		o.add("hisList", Store.array(page(list, r)));
		return o;
	}
}
