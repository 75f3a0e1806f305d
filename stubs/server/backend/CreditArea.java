package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in back end, the credit application (com.xm.credit). Requests come as DataHttpClient sends
 * them: the applicant's ME_CHANTS_NO / CREDIT_NAME / ID_CARD / CARD_TYPE at the top, the
 * screen's fields under data. The application (liveness, answers, personal or job info,
 * contacts, contract, step records) is kept per user; once its parts are all in, the audit
 * passes and the user gets the quota of the setting "credit".
 *
 * Paths under ApiPaths.host (http://www.service-host.example:8080): see the routes below.
 */
final class CreditArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/creditweb/creditFunc/selectFoundationAsk", this::caseNotice);
		r.put("/creditweb/file/createFolder", this::upload);
		r.put("/creditweb/creditFunc/saveLiveness", this::liveness);
		r.put("/creditweb/creditFunc/stepRec", this::stepRecord);
		r.put("/creditweb/creditFunc/selectAnswer", this::questions);
		r.put("/creditweb/creditFunc/saveAnswer", this::answers);
		r.put("/creditweb/creditApp/queryPersonalInfo", this::personalInfo);
		r.put("/creditweb/creditApp/updatePersonalInfo", this::savePersonalInfo);
		r.put("/creditweb/creditApp/queryContactInfo", this::contacts);
		r.put("/creditweb/creditApp/updateContactInfo", this::saveContacts);
		r.put("/creditweb/creditApp/signContract", this::sign);
		r.put("/creditweb/creditApp/creditStatus", this::status);
		r.put("/creditweb/creditFunc/selectCreditClerk", this::clerk);
		r.put("/creditweb/file/analysis/clerk/img", this::groupPhoto);
		r.put("/creditweb/protocol/userProtocol.html", new FileArea()::page);
	}

	/** The applicant (ID_CARD is the user's ID number, ME_CHANTS_NO its platform number) and its application. */
	static JsonObject application(Req r) {
		String idCard = r.str("ID_CARD", ""), platNo = r.str("ME_CHANTS_NO", "");
		JsonObject u = idCard.isEmpty() ? null : db().find("users", "rnmCno", idCard);
		if (u == null && !platNo.isEmpty())
			u = db().find("users", "platNo", platNo);
		if (u == null)
			throw fail("授信用户不存在");
		JsonObject app = db().find("credits", "custId", s(u, "custId"));
		if (app == null) {
			app = new JsonObject();
			app.addProperty("custId", s(u, "custId"));
			db().insert("credits", null, app);
		}
		return app;
	}

	/** result.resultList[0].creditContent: the case notice. */
	Object caseNotice(Req r) {
		application(r);
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(db().table("creditCases")));
		return ok(result);
	}

	/** An uploaded file (hexByte, ftype): docId. */
	Object upload(Req r) {
		application(r);
		String hex = r.str("hexByte", "");
		if (hex.isEmpty())
			throw fail("上传内容为空");
		JsonObject o = ok();
		o.addProperty("docId", db().saveFile(FileArea.decode(hex), r.str("ftype", "")));
		return o;
	}

	/** The liveness result: the frame docId and the video videoId, both uploaded before. */
	Object liveness(Req r) {
		JsonObject app = application(r);
		String doc = r.str("docId", ""), video = r.str("videoId", "");
		if (!db().files.containsKey(doc) || !db().files.containsKey(video))
			throw fail("缺少活体检测数据");
		app.addProperty("livenessDoc", doc);
		app.addProperty("livenessVideo", video);
		return ok();
	}

	/** Behaviour records of a step (times, edits, exits, touch pressure), kept with the application. */
	Object stepRecord(Req r) {
		JsonObject app = application(r);
		JsonObject rec = r.data.deepCopy();
		rec.addProperty("custId", s(app, "custId"));
		db().insert("stepRecords", "id", rec);
		return ok();
	}

	/** result.resultList: questId, questContent, ansId, answerStatus (the applicant's earlier answer, if any). */
	Object questions(Req r) {
		JsonObject app = application(r);
		JsonObject answers = app.has("answers") ? app.getAsJsonObject("answers") : new JsonObject();
		JsonArray list = new JsonArray();
		for (JsonObject q : db().table("creditQuestions")) {
			JsonObject v = q.deepCopy();
			String id = s(q, "questId");
			v.addProperty("ansId", answers.has(id) ? Integer.parseInt(id) : 0);
			v.addProperty("answerStatus", answers.has(id) ? answers.get(id).getAsInt() : -1);
			list.add(v);
		}
		JsonObject result = new JsonObject();
		result.add("resultList", list);
		return ok(result);
	}

	/** array: the answers ({questId, answerStatus 0/1, ansId}); every question needs one. */
	Object answers(Req r) {
		JsonObject app = application(r);
		JsonElement array = r.json("array");
		JsonObject answers = new JsonObject();
		if (array != null && array.isJsonArray())
			for (JsonElement e : array.getAsJsonArray())
				if (e.isJsonObject() && e.getAsJsonObject().has("questId") && e.getAsJsonObject().has("answerStatus"))
					answers.add(s(e.getAsJsonObject(), "questId"), e.getAsJsonObject().get("answerStatus"));
		for (JsonObject q : db().table("creditQuestions"))
			if (!answers.has(s(q, "questId")))
				throw fail("请回答全部问题");
		app.add("answers", answers);
		return ok();
	}

	/** result: schInfo, jobInfo, personalHouseProvince, personalHouseCounty as saved before (no schInfo / jobInfo at first). */
	Object personalInfo(Req r) {
		JsonObject app = application(r);
		JsonObject result = new JsonObject();
		if (app.has("schInfo"))
			result.add("schInfo", app.get("schInfo"));
		if (app.has("jobInfo"))
			result.add("jobInfo", app.get("jobInfo"));
		result.addProperty("personalHouseProvince", s(app, "personalHouseProvince"));
		result.addProperty("personalHouseCounty", s(app, "personalHouseCounty"));
		return ok(result);
	}

	/** personalPostion 3: jobInfo of a worker; 1: the school info of a student. */
	Object savePersonalInfo(Req r) {
		JsonObject app = application(r);
		JsonElement info = r.json("jobInfo");
		if (info == null || !info.isJsonObject())
			throw fail("请完善个人信息");
		app.add("1".equals(r.str("personalPostion")) ? "schInfo" : "jobInfo", info);
		app.addProperty("personalPostion", r.str("personalPostion", ""));
		app.addProperty("personalHouseProvince", r.str("personalHouseProvince", ""));
		app.addProperty("personalHouseCounty", r.str("personalHouseCounty", ""));
		return ok();
	}

	/** result: the contacts (id, contactType, contactName, contactMbl). */
	Object contacts(Req r) {
		JsonObject app = application(r);
		return ok(app.has("contacts") ? app.get("contacts") : new JsonArray());
	}

	/** contacts: the whole list, replacing the saved one; each needs a name and a mobile. */
	Object saveContacts(Req r) {
		JsonObject app = application(r);
		JsonElement list = r.json("contacts");
		if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0)
			throw fail("请填写联系人");
		JsonArray saved = new JsonArray();
		for (JsonElement e : list.getAsJsonArray()) {
			JsonObject c = e.getAsJsonObject();
			if (s(c, "contactName").isEmpty() || s(c, "contactMbl").isEmpty())
				throw fail("请填写联系人姓名和手机号");
			JsonObject v = Store.pick(c, "contactType", "contactName", "contactMbl");
			// id 0 (or none): a new contact
			v.addProperty("id", c.has("id") && !s(c, "id").isEmpty() && !"0".equals(s(c, "id")) ? s(c, "id") : db().newId());
			saved.add(v);
		}
		app.add("contacts", saved);
		return ok();
	}

	Object sign(Req r) {
		JsonObject app = application(r);
		app.addProperty("signed", Store.now());
		return ok();
	}

	/**
	 * result.resultFlag: "wait" until liveness, answers, personal info and contacts are all in,
	 * then "success" (the user's quota becomes the setting credit.quotaAmt) or "fail" when the
	 * setting credit.pass is false.
	 */
	Object status(Req r) {
		JsonObject app = application(r);
		JsonObject u = db().find("users", "custId", s(app, "custId"));
		boolean complete = app.has("livenessDoc") && app.has("answers") && (app.has("jobInfo") || app.has("schInfo"))
				&& app.has("contacts");
		JsonObject setting = db().settings.getAsJsonObject("credit");
		String flag = !complete ? "wait" : setting.get("pass").getAsBoolean() ? "success" : "fail";
		if ("success".equals(flag) && !"1".equals(s(u, "quotaSt"))) {
			u.addProperty("quotaSt", "1");
			u.addProperty("quotaAmt", Store.n(setting, "quotaAmt"));
		}
		u.addProperty("creditSt", flag);
		JsonObject result = new JsonObject();
		result.addProperty("resultFlag", flag);
		result.addProperty("quotaAmt", s(u, "quotaAmt"));
		return ok(result);
	}

	/**
	 * The shop assistant of the group photo, by account (a clerk's phone; without one, the clerk of
	 * the saved group photo, or an empty result): custNnm, rnmNm, custMbl, busName.
	 */
	Object clerk(Req r) {
		JsonObject app = application(r);
		String account = r.str("dyAct", r.str("custMbl", s(app, "groupClerk")));
		if (account.isEmpty())
			return ok(new JsonObject());
		JsonObject c = userByPhone(account);
		if (c == null || !"5".equals(s(c, "type")))
			throw fail("店员不存在");
		JsonObject result = Store.pick(c, "custNnm", "rnmNm", "custMbl", "busName");
		return ok(result);
	}

	/** The group photo with the shop assistant (hexByte and dyAct): docId. */
	Object groupPhoto(Req r) {
		JsonObject app = application(r);
		String hex = r.str("hexByte", "");
		if (hex.isEmpty())
			throw fail("请拍摄合影");
		if (userByPhone(r.str("dyAct", "")) == null)
			throw fail("店员不存在");
		String id = db().saveFile(FileArea.decode(hex), r.str("ftype", "jpg"));
		app.addProperty("groupPhoto", id);
		app.addProperty("groupClerk", r.str("dyAct"));
		JsonObject o = ok();
		o.addProperty("docId", id);
		return o;
	}
}
