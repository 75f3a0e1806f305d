package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in back end, real-name authentication (com.xm.auth, and the bank card read after login):
 * supported banks, the user's real-name record, and the submit that binds the ID card, the bank
 * card and the trade password.
 */
final class AuthArea extends Area {

	static final String[] RECORD = { "thisRnmSt", "rnmNm", "sex", "rnmNation", "rnmCno", "rnmAddr", "rnmVisa", "rnmExpdate",
			"positivecardImg", "oppositecardImg", "bankcardImg", "idcardHeadImg", "bnkNm", "bnkCd", "acctCadNo" };

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/custInfoApp/querybnk", this::banks);
		r.put("/custInfoApp/psnrnmAcct", this::realName);
		r.put("/mblconsume/addBankAppCust", this::submit);
	}

	/** result.resultList: baiduCode, bnkCd, bnkNm of each supported bank. */
	Object banks(Req r) {
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(db().table("banks")));
		return ok(result);
	}

	/** The real-name record (thisRnmSt 2 = verified); no result while the user has none. */
	Object realName(Req r) {
		JsonObject u = user(r);
		if (!"yes".equals(s(u, "custRnmSt")))
			return ok();
		return ok(Store.pick(u, RECORD));
	}

	/** Stores identity, bank card and trade password; the user is then verified (custRnmSt yes). */
	Object submit(Req r) {
		JsonObject u = user(r);
		String name = r.str("CARD_USERNAME", "");
		String certNo = r.str("CERT_NO", "");
		String cardNo = r.str("CARD_NO", "");
		if (name.isEmpty() || certNo.isEmpty() || cardNo.isEmpty() || !r.has("tradPwd"))
			throw fail("认证信息不完整");
		JsonObject bank = db().find("banks", "bnkCd", r.str("BANK_CODE", ""));
		if (bank == null)
			throw fail("不支持该银行卡");
		u.addProperty("thisRnmSt", 2);
		u.addProperty("custRnmSt", "yes");
		u.addProperty("rnmNm", name);
		u.addProperty("sex", "1".equals(r.str("sex")) ? "男" : "女");
		u.addProperty("rnmNation", r.str("navtion", ""));
		u.addProperty("rnmCno", certNo);
		u.addProperty("rnmAddr", r.str("address", ""));
		u.addProperty("rnmVisa", r.str("signorgani", ""));
		u.addProperty("rnmExpdate", r.str("termvalidity", ""));
		for (String img : new String[] { "positivecardImg", "oppositecardImg", "bankcardImg", "idcardHeadImg" })
			u.addProperty(img, r.str(img, ""));
		u.addProperty("cardUpId", r.str("positivecardImg", ""));
		u.addProperty("cardDownId", r.str("oppositecardImg", ""));
		u.addProperty("bnkNm", s(bank, "bnkNm"));
		u.addProperty("bnkCd", s(bank, "bnkCd"));
		u.addProperty("acctCadNo", cardNo);
		u.addProperty("tradPwd", r.str("tradPwd"));
		u.addProperty("tranPwdSt", "yes");
		if (s(u, "platNo").isEmpty())
			u.addProperty("platNo", "P" + s(u, "custId"));
		return ok();
	}
}
