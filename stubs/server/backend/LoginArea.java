package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in back end, start and login (com.leaf.guide, com.leaf.login, password settings): version
 * check, SMS codes, sign-up, login, passwords, gesture, trade password, the credit state and the
 * quota read after login, the crash-log report.
 */
final class LoginArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/custInfoApp/queryEditionInfoByType", this::edition);
		r.put("/custInfoApp/doSendCode", this::sendCode);
		r.put("/custInfoApp/signup", this::signup);
		r.put("/custInfoApp/doLogin", this::login);
		r.put("/custInfoApp/updateCustPwdWhereForget", this::resetPwd);
		r.put("/custInfoApp/doUpdateCustPwd", this::changePwd);
		r.put("/custInfoApp/getCreditCallBackUrl", this::creditState);
		r.put("/custInfoApp/querCustInfoAndAmt", this::custInfo);
		r.put("/custInfoApp/saveGesture", this::saveGesture);
		r.put("/custInfoApp/updateGespwd", this::resetGesture);
		r.put("/custInfoApp/isExistGestureByCustId", this::checkGesture);
		r.put("/custInfoApp/isHasGesPwdByCustId", this::hasGesture);
		r.put("/custInfoApp/updatetradpwd", this::changeTradePwd);
		r.put("/custInfoApp/settradpwd", this::setTradePwd);
		r.put("/agentApp/addErrorMessage", this::errorReport);
	}

	/** edList: the newest edition of the asked type (edNumber, edAddr, edCon with notes split by "===="). */
	Object edition(Req r) {
		JsonArray list = new JsonArray();
		for (JsonObject e : db().where("editions", "type", r.str("type", "0")))
			list.add(Store.pick(e, "edNumber", "edAddr", "edCon", "crtTm"));
		if (list.size() == 0)
			throw fail("没有版本信息");
		JsonObject o = ok();
		o.add("edList", list);
		return o;
	}

	/** Sends a code for phone and key; "register" for a known phone is 101, the other keys need a known phone. */
	Object sendCode(Req r) {
		String phone = r.str("custMbl", "");
		String key = r.str("key", "");
		if (phone.isEmpty())
			throw fail("手机号不能为空");
		boolean known = userByPhone(phone) != null || db().find("users", "custMal", phone) != null;
		if ("register".equals(key) && known) {
			JsonObject o = new JsonObject();
			o.addProperty("resCode", 101);
			o.addProperty("msg", "该手机号码已经注册");
			return o;
		}
		if (!"register".equals(key) && !"set_mal_pwd".equals(key) && !known)
			throw fail("该手机号码未注册");
		String code = db().code();
		db().codes.put(phone + "|" + key, code);
		JsonObject result = new JsonObject();
		result.addProperty("validCode", code);
		return ok(result);
	}

	Object signup(Req r) throws Exception {
		String phone = r.str("custMbl", "");
		if (userByPhone(phone) != null)
			throw fail("该手机号码已经注册");
		checkCode(phone, "register", r.str("validCode"));
		JsonObject u = new JsonObject();
		String id = db().newId();
		u.addProperty("custId", id);
		u.addProperty("custMbl", phone);
		u.addProperty("custPwd", r.str("custPwd", ""));
		u.addProperty("custNnm", "**");
		u.addProperty("custRcd", r.str("custRcd", ""));
		u.addProperty("type", r.str("custTp", "0"));
		u.addProperty("acctAdtSt", "0");
		u.addProperty("custRnmSt", "no");
		u.addProperty("tranPwdSt", "no");
		u.addProperty("openfireId", "u" + id);
		u.addProperty("openfirePwd", UUID.randomUUID().toString().substring(0, 8));
		u.addProperty("latitude", r.str("latitude", ""));
		u.addProperty("longitude", r.str("longitude", ""));
		db().insert("users", null, u);
		PushServer.addAccount(s(u, "openfireId"), s(u, "openfirePwd"));
		return ok();
	}

	/**
	 * Checks loginName and custPwd (the password as the app encrypts it, or the gesture, which the
	 * gesture login sends in the same field). A wrong password is counted: the msg ends with the
	 * count and one more character, which the login screen reads; five wrong ones lock the account.
	 */
	Object login(Req r) {
		JsonObject u = userByPhone(r.str("loginName", ""));
		if (u == null)
			throw fail("该手机号码未注册");
		long wrong = Store.n(u, "wrongCount");
		if (wrong >= 5)
			throw fail("密码错误次数过多,账户已锁定,请找回密码");
		String pwd = r.str("custPwd", "");
		boolean gesture = !s(u, "gesPwdValue").isEmpty() && s(u, "gesPwdValue").equals(pwd);
		if (!pwd.equals(s(u, "custPwd")) && !gesture) {
			u.addProperty("wrongCount", wrong + 1);
			throw fail("登录密码错误,已错误" + (wrong + 1) + "次");
		}
		u.addProperty("wrongCount", 0);
		u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
		u.addProperty("deviceId", r.str("deviceId", ""));
		u.addProperty("place", r.str("place", ""));
		JsonObject result = Store.pick(u, "custId", "token", "openfireId", "openfirePwd", "custNnm", "custMbl", "custRcd",
				"type", "acctAdtSt", "custRnmSt", "tranPwdSt", "cardUpId", "cardDownId");
		result.addProperty("gesPwd", s(u, "gesPwdValue").isEmpty() ? 0 : 1);
		return ok(result);
	}

	Object resetPwd(Req r) {
		JsonObject u = userByPhone(r.str("custMbl", ""));
		if (u == null)
			throw fail("该手机号码未注册");
		checkCode(s(u, "custMbl"), r.str("key", "forgot_pwd"), r.str("sendCode"));
		u.addProperty("custPwd", r.str("custNewPwd", ""));
		u.addProperty("wrongCount", 0);
		return ok();
	}

	Object changePwd(Req r) {
		JsonObject u = user(r);
		if (!r.str("oldPwd", "").equals(s(u, "custPwd")))
			throw fail("原密码错误");
		u.addProperty("custPwd", r.str("newPwd", ""));
		return ok();
	}

	/**
	 * Read raw (no resCode check): creditpem 0 with the identity the credit flow needs; -1001 before
	 * real-name authentication; -1005 while an application is under review; -1008 when the login is
	 * no longer valid.
	 */
	Object creditState(Req r) {
		JsonObject o = new JsonObject();
		JsonObject u;
		try {
			u = user(r);
		} catch (Fail f) {
			o.addProperty("creditpem", "-1008");
			o.addProperty("msg", f.getMessage());
			return o;
		}
		o.addProperty("resCode", 0);
		if (!"yes".equals(s(u, "custRnmSt"))) {
			o.addProperty("creditpem", "-1001");
			o.addProperty("msg", "您还未实名认证,请先实名认证");
		} else if ("wait".equals(s(u, "creditSt"))) {
			o.addProperty("creditpem", "-1005");
			o.addProperty("msg", "您的授信申请正在审核中,请耐心等待");
		} else {
			o.addProperty("creditpem", "0");
			o.addProperty("callBackURL", "http://www.service-host.example:8080/creditweb/creditApp/callBack");
			o.addProperty("pwd", s(u, "platPwd"));
			o.addProperty("custMbl", s(u, "custMbl"));
			o.addProperty("bnkNo", s(u, "acctCadNo"));
			o.addProperty("rnmNm", s(u, "rnmNm"));
			o.addProperty("platNo", s(u, "platNo"));
			o.addProperty("rnmCno", s(u, "rnmCno"));
		}
		return o;
	}

	/** quotaAmt in fen as an integer string; bal, custMal, docId (the head image), custNnm. */
	Object custInfo(Req r) {
		JsonObject u = user(r);
		JsonObject result = Store.pick(u, "quotaSt", "bal", "custMal", "docId", "custNnm");
		result.addProperty("quotaAmt", String.valueOf(Store.n(u, "quotaAmt")));
		return ok(result);
	}

	Object saveGesture(Req r) {
		JsonObject u = user(r);
		u.addProperty("gesPwdValue", r.str("gesturePwd", ""));
		return ok();
	}

	Object resetGesture(Req r) {
		JsonObject u = user(r);
		u.addProperty("gesPwdValue", r.str("newPwd", ""));
		return ok();
	}

	/**
	 * flag 0: the gesture sent is the one stored, or the login password (the gesture editor's
	 * "use login password" dialog sends it in the same field).
	 */
	Object checkGesture(Req r) {
		JsonObject u = user(r);
		JsonObject o = ok();
		String pwd = r.str("gesturePwd", "");
		o.addProperty("flag", pwd.equals(s(u, "gesPwdValue")) || pwd.equals(s(u, "custPwd")) ? 0 : 1);
		return o;
	}

	/** flag 0: the user has a gesture (the editor then verifies the old one first); 1: none yet. */
	Object hasGesture(Req r) {
		JsonObject u = user(r);
		JsonObject o = ok();
		o.addProperty("flag", s(u, "gesPwdValue").isEmpty() ? 1 : 0);
		return o;
	}

	Object changeTradePwd(Req r) {
		JsonObject u = user(r);
		checkCode(s(u, "custMbl"), r.str("key", "update_trad_pwd"), r.str("sendCode"));
		if (!r.str("oldTradPwd", "").equals(s(u, "tradPwd")))
			throw fail("原支付密码错误");
		u.addProperty("tradPwd", r.str("tradPwd", ""));
		return ok();
	}

	Object setTradePwd(Req r) {
		JsonObject u = user(r);
		checkCode(s(u, "custMbl"), r.str("key", "forgot_trad_pwd"), r.str("sendCode"));
		u.addProperty("tradPwd", r.str("tradPwd", ""));
		u.addProperty("tranPwdSt", "yes");
		return ok();
	}

	/** The crash log arrives as the objId of an uploaded text (AgentApi.uploadText); kept with the user. */
	Object errorReport(Req r) {
		JsonObject u = user(r);
		JsonObject e = new JsonObject();
		e.addProperty("custId", s(u, "custId"));
		e.addProperty("erMsg", r.str("erMsg", ""));
		e.addProperty("devType", r.str("devType", ""));
		db().insert("errorReports", "id", e);
		return ok();
	}
}
