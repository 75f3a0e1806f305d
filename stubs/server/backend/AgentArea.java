package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in back end, the agent module (com.xm.agt.*, paths of UrlPaths under BASE_HOST). Roles
 * are the user type: 3 agent, 8 office, 7 salesman (under an agent or office), 4 merchant (under
 * whoever signed it up), 9 shop manager (a branch of a merchant), 5 clerk, 6 cashier (staff of a
 * merchant or branch). Each user's place is its parentCustId; businesses hold the shop data;
 * engagements are the applications to review (engSt: 0 waiting, 1 passed by the agent and waiting
 * for the platform, 2 passed, negative refused); trades are the instalment orders a shop made,
 * with the profits the list screens show. A role change reaches the user as a push
 * ({"mesType":"agent","custTp":...,"message":...}).
 */
final class AgentArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/agentApp/querySingleDistr", this::home);
		r.put("/agentApp/queryAgentSubordinateInfo", this::subordinates);
		r.put("/agentApp/businessToAssigned", this::assign);
		r.put("/agentApp/queryBusUpInfoById", this::staffAndShops);
		r.put("/agentApp/deleteShoperOrCashier", this::remove);
		r.put("/agentApp/deleteAgentcyOrSaleManInfo", this::remove);
		r.put("/agentApp/addShoper", this::addShop);
		r.put("/agentApp/addAgencyAndSaleManInfo", this::addOfficeOrSalesman);
		r.put("/agentApp/addClerkInfo", this::applyStaff);
		r.put("/agentApp/toBeEngagementInfo", this::review);
		r.put("/agentApp/toBeClerkOrCashier", this::staffRole);
		r.put("/agentApp/applyDismissalAgentInfo", this::applyExit);
		r.put("/agentApp/queryAgencyAndSalesManInfo", this::officeProfile);
		r.put("/agentApp/queryCaersihAndShopInfo", this::staffProfile);
		r.put("/agentApp/queryShoperInfo", this::staffProfile);
		r.put("/agentApp/queryCashierInfo", this::staffApplications);
		r.put("/custInfoApp/queryAllBusinessBaseInfo", this::applications);
		r.put("/agentApp/queryAgentCheckCountInfo", this::checkCounts);
		r.put("/agentApp/queryMoreBusInfo", this::business);
		r.put("/agentApp/queryAgentInfo", this::ownBusiness);
		r.put("/agentApp/queryAllBusinessTypeInfo", this::industries);
		r.put("/custInfoApp/addBusinessBaseInfo", this::applyBusiness);
		r.put("/agentApp/queryDisrByParentCustIdAndTime", this::tradesByShop);
		r.put("/agentApp/queryDisrByCustIdAndTime", this::trades);
		r.put("/agentApp/queryDisrById", this::trade);
		r.put("/agentApp/queryAgencyMoreInfo", this::tradesByChild);
		r.put("/agentApp/queryPersionJurisdiction", this::permissionGroups);
		r.put("/agentApp/queryJurisdictionWithUser", this::userPermissions);
		r.put("/mblconsume/queryMoreAcctInfo", this::balance);
		r.put("/agentApp/queryAgencyBnkInfo", this::bankCard);
		r.put("/mblconsume/withDraw", this::withdraw);
		r.put("/mblconsume/addOrder", this::addOrder);
	}

	// ---- places and scopes

	static List<JsonObject> children(String custId, String... types) {
		List<JsonObject> out = new ArrayList<>();
		List<String> wanted = Arrays.asList(types);
		for (JsonObject u : db().where("users", "parentCustId", custId))
			if (wanted.isEmpty() || wanted.contains(s(u, "type")))
				out.add(u);
		return out;
	}

	/** The user and everyone below it. */
	static Set<String> scope(String custId) {
		Set<String> ids = new HashSet<>();
		List<String> todo = new ArrayList<>(List.of(custId));
		while (!todo.isEmpty()) {
			String id = todo.remove(0);
			if (ids.add(id))
				for (JsonObject c : children(id))
					todo.add(s(c, "custId"));
		}
		return ids;
	}

	/** childCustId "0" (or none): the user itself; else that child, which must be below it. */
	static JsonObject owner(Req r, JsonObject u) {
		String child = r.str("childCustId", "0");
		if (child.isEmpty() || "0".equals(child))
			return u;
		if (!scope(s(u, "custId")).contains(child))
			throw fail("无权查看");
		return db().find("users", "custId", child);
	}

	static JsonObject business(JsonObject u) {
		JsonObject b = db().find("businesses", "custId", s(u, "custId"));
		return b != null ? b : new JsonObject();
	}

	static boolean nameMatches(Req r, String key, String value) {
		String q = r.str(key, "").trim();
		return q.isEmpty() || value.contains(q);
	}

	/** pvnCityCode (a code of the address picker, "" for all): the shop's region (addrCd; a clerk's or cashier's is its shop's) lies in it. */
	static boolean regionMatches(Req r, JsonObject c) {
		JsonObject shop = List.of("5", "6").contains(s(c, "type")) ? db().find("users", "custId", s(c, "parentCustId")) : c;
		return s(business(shop), "addrCd").startsWith(r.str("pvnCityCode", "").trim());
	}

	/** The trades of every shop and staff in the user's scope, in the date range (beginTime/endTime, y-M-d) when given. */
	static List<JsonObject> tradesOf(Set<String> scope, Req r) {
		String begin = day(r.str("beginTime", "")), end = day(r.str("endTime", ""));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : db().table("trades")) {
			String day = s(t, "crtTm").substring(0, 10);
			if ((scope.contains(s(t, "busCustId")) || scope.contains(s(t, "srcCustId"))) && (begin.isEmpty() || day.compareTo(begin) >= 0)
					&& (end.isEmpty() || day.compareTo(end) <= 0))
				out.add(t);
		}
		return out;
	}

	/** A date as the app sends it, "2024-3-5" (the filter's date picker) or "2024-03-05", as yyyy-MM-dd; "" stays "". */
	static String day(String d) {
		return d.trim().isEmpty() ? "" : LocalDate.parse(d.trim(), DateTimeFormatter.ofPattern("u-M-d")).toString();
	}

	static double sum(List<JsonObject> trades, String key) {
		double total = 0;
		for (JsonObject t : trades)
			total += Double.parseDouble(s(t, key).isEmpty() ? "0" : s(t, key));
		return total;
	}

	static void notifyRole(JsonObject u, String message) throws Exception {
		JsonObject push = new JsonObject();
		push.addProperty("mesType", "agent");
		push.addProperty("custTp", Integer.parseInt(s(u, "type")));
		push.addProperty("message", message);
		BackendServer.push(s(u, "custId"), push.toString());
	}

	// ---- home screens

	/**
	 * A role's home (HomeInfoVO): busList (the shop of the user), daysList (profit of the last 7
	 * days), nowList (today), hisList (all time), profitList (expected total profit), txList
	 * (withdrawable balance).
	 */
	Object home(Req r) throws Exception {
		JsonObject u = user(r);
		Set<String> scope = scope(s(u, "custId"));
		List<JsonObject> all = tradesOf(scope, new Req0());
		JsonObject o = ok();
		JsonArray bus = new JsonArray();
		JsonObject b = business("5".equals(s(u, "type")) || "6".equals(s(u, "type"))
				? db().find("users", "custId", s(u, "parentCustId")) : u);
		JsonObject shop = Store.pick(b, "busAddr", "busId", "busName", "doorId");
		if (s(shop, "busName").isEmpty())
			shop.addProperty("busName", s(u, "busName")); // an office: its own name
		shop.addProperty("custId", s(u, "custId"));
		shop.addProperty("custMbl", s(u, "custMbl"));
		shop.addProperty("custName", s(u, "custNnm"));
		shop.addProperty("rnmNm", s(u, "rnmNm"));
		shop.addProperty("custTp", s(u, "type"));
		shop.addProperty("isHasShoper", children(s(u, "custId"), "9").isEmpty() ? 0 : 1);
		bus.add(shop);
		o.add("busList", bus);
		JsonArray days = new JsonArray();
		for (int i = 6; i >= 0; i--) {
			String day = LocalDate.now().minusDays(i).toString();
			double p = 0;
			for (JsonObject t : all)
				if (s(t, "crtTm").startsWith(day))
					p += Double.parseDouble(s(t, "zprof"));
			JsonObject d = new JsonObject();
			d.addProperty("proDate", day);
			d.addProperty("profit", String.valueOf(p));
			days.add(d);
		}
		o.add("daysList", days);
		List<JsonObject> today = new ArrayList<>();
		for (JsonObject t : all)
			if (s(t, "crtTm").startsWith(Store.today()))
				today.add(t);
		JsonObject now = new JsonObject();
		now.addProperty("nowAmt", sum(today, "tradAmt"));
		now.addProperty("nowCount", String.valueOf(today.size()));
		o.add("nowList", one(now));
		JsonObject his = new JsonObject();
		his.addProperty("hisAmt", sum(all, "tradAmt"));
		his.addProperty("hisCount", all.size());
		o.add("hisList", one(his));
		JsonObject profit = new JsonObject();
		profit.addProperty("tolProfit", sum(all, "zprof"));
		profit.addProperty("tradAmt", String.valueOf(sum(all, "tradAmt")));
		o.add("profitList", one(profit));
		JsonObject tx = new JsonObject();
		tx.addProperty("acctAvlAmt", String.valueOf(Store.n(u, "acctAvlBal"))); // fen, as the other amounts
		tx.addProperty("custId", s(u, "custId"));
		o.add("txList", one(tx));
		return o;
	}

	static JsonArray one(JsonObject o) {
		JsonArray a = new JsonArray();
		a.add(o);
		return a;
	}

	/** A Req with no filters, for the home totals. */
	static final class Req0 extends Req {
		Req0() throws Exception {
			super("GET", "/", new java.util.HashMap<>(), new byte[0]);
		}
	}

	// ---- offices, salesmen, merchants

	static JsonObject merchantRow(JsonObject m) {
		JsonObject b = business(m);
		JsonObject v = Store.pick(b, "busAddr", "busCtg", "busId", "doorId", "engId");
		v.addProperty("busNm", s(b, "busName"));
		v.addProperty("custId", s(m, "custId"));
		v.addProperty("custMbl", s(m, "custMbl"));
		v.addProperty("custNm", s(m, "rnmNm"));
		return v;
	}

	/**
	 * What sits below the owner (the user, or childCustId): busList (merchants, busNm filter),
	 * agencyList (offices), saleManList (salesmen with their merchant count), with the counts.
	 */
	Object subordinates(Req r) {
		JsonObject owner = owner(r, user(r));
		String id = s(owner, "custId");
		JsonArray bus = new JsonArray(), offices = new JsonArray(), sales = new JsonArray();
		for (JsonObject m : children(id, "4"))
			if (nameMatches(r, "busNm", s(business(m), "busName")))
				bus.add(merchantRow(m));
		for (JsonObject o : children(id, "8")) {
			JsonObject v = new JsonObject();
			v.addProperty("busCtg", s(business(o), "busCtg"));
			v.addProperty("busId", s(business(o), "busId"));
			v.addProperty("busNm", s(o, "busName").isEmpty() ? s(o, "custNnm") : s(o, "busName"));
			v.addProperty("custId", s(o, "custId"));
			v.addProperty("engId", s(o, "engId"));
			offices.add(v);
		}
		for (JsonObject sm : children(id, "7")) {
			JsonObject v = new JsonObject();
			v.addProperty("busCount", String.valueOf(children(s(sm, "custId"), "4").size()));
			v.addProperty("custId", s(sm, "custId"));
			v.addProperty("custMbl", s(sm, "custMbl"));
			v.addProperty("docId", s(sm, "docId"));
			v.addProperty("engId", s(sm, "engId"));
			v.addProperty("saleManNm", s(sm, "rnmNm"));
			sales.add(v);
		}
		JsonObject o = ok();
		o.add("busList", bus);
		o.add("agencyList", offices);
		o.add("saleManList", sales);
		o.addProperty("countAgency", String.valueOf(offices.size()));
		o.addProperty("countSaleMan", String.valueOf(sales.size()));
		return o;
	}

	/** bCustIds "a,b" (merchants, salesmen or staff in the user's scope) move under oCustId (the user itself when empty). */
	Object assign(Req r) {
		JsonObject u = user(r);
		Set<String> scope = scope(s(u, "custId"));
		String to = r.str("oCustId", "");
		if (to.isEmpty() || "0".equals(to))
			to = s(u, "custId");
		if (!scope.contains(to))
			throw fail("分配对象不存在");
		String ids = r.str("bCustIds", "");
		if (ids.trim().isEmpty())
			throw fail("请选择要分配的对象");
		for (String id : ids.split(",")) {
			if (id.trim().isEmpty())
				continue;
			JsonObject c = db().find("users", "custId", id.trim());
			if (c == null || !scope.contains(id.trim()) || id.trim().equals(s(u, "custId")))
				throw fail("分配对象不存在");
			c.addProperty("parentCustId", to);
		}
		return ok();
	}

	/** Staff (dyList: clerks and cashiers) and branches (shoperList: shop managers) of the owner; custMbl/busName filter. */
	Object staffAndShops(Req r) {
		JsonObject owner = owner(r, user(r));
		String id = s(owner, "custId");
		JsonArray staff = new JsonArray(), shops = new JsonArray();
		for (JsonObject c : children(id, "5", "6"))
			if (nameMatches(r, "custMbl", s(c, "custMbl") + s(c, "rnmNm"))) {
				JsonObject v = new JsonObject();
				v.addProperty("busNm", s(business(owner), "busName"));
				v.addProperty("custId", Integer.parseInt(s(c, "custId")));
				v.addProperty("custMbl", s(c, "custMbl"));
				v.addProperty("custNm", s(c, "rnmNm"));
				v.addProperty("custTp", Integer.parseInt(s(c, "type")));
				v.addProperty("docId", s(c, "docId"));
				v.addProperty("engId", Store.n(c, "engId"));
				staff.add(v);
			}
		for (JsonObject c : children(id, "9"))
			if (nameMatches(r, "busName", s(business(c), "busName"))) {
				JsonObject b = business(c);
				JsonObject v = new JsonObject();
				v.addProperty("busAddr", s(b, "busAddr"));
				v.addProperty("busId", Store.n(b, "busId"));
				v.addProperty("busNm", s(b, "busName"));
				v.addProperty("custId", Integer.parseInt(s(c, "custId")));
				v.addProperty("custMbl", s(c, "custMbl"));
				v.addProperty("docId", s(c, "docId"));
				v.addProperty("engId", Store.n(c, "engId"));
				v.addProperty("rnmNm", s(c, "rnmNm"));
				shops.add(v);
			}
		JsonObject o = ok();
		o.add("dyList", staff);
		o.add("shoperList", shops);
		return o;
	}

	/** chCustIds "a,b": branches, staff, offices or salesmen below the user leave it and become plain users. */
	Object remove(Req r) throws Exception {
		JsonObject u = user(r);
		Set<String> scope = scope(s(u, "custId"));
		for (String id : r.str("chCustIds", "").split(",")) {
			if (id.trim().isEmpty())
				continue;
			JsonObject c = db().find("users", "custId", id.trim());
			if (c == null || !scope.contains(id.trim()) || c == u)
				throw fail("删除对象不存在");
			for (JsonObject below : db().where("users", "parentCustId", s(c, "custId")))
				below.addProperty("parentCustId", s(u, "custId"));
			c.addProperty("parentCustId", "");
			c.addProperty("type", "0");
			notifyRole(c, "您已被移出" + s(business(u), "busName"));
		}
		return ok();
	}

	static JsonObject account(Req r, String key) {
		JsonObject c = userByPhone(r.str(key, ""));
		if (c == null)
			throw fail("该账号未注册");
		if (!"0".equals(s(c, "type")))
			throw fail("该账号已有角色");
		if (!"yes".equals(s(c, "custRnmSt")))
			throw fail("该账号未实名认证");
		return c;
	}

	/** A branch: the account (custMbl, a verified plain user) becomes the shop manager of busNm at busAddr. */
	Object addShop(Req r) throws Exception {
		JsonObject u = user(r);
		if (!"4".equals(s(u, "type")))
			throw fail("只有商户可以创建分店");
		JsonObject c = account(r, "custMbl");
		if (r.str("busNm", "").trim().isEmpty())
			throw fail("请输入店铺名称");
		c.addProperty("type", "9");
		c.addProperty("parentCustId", s(u, "custId"));
		JsonObject b = new JsonObject();
		b.addProperty("custId", s(c, "custId"));
		b.addProperty("busName", r.str("busNm"));
		b.addProperty("busAddr", r.str("busAddr", ""));
		b.addProperty("addrCd", r.str("addCd", ""));
		b.addProperty("busCode", s(business(u), "busCode"));
		db().insert("businesses", "busId", b);
		c.addProperty("busCode", s(b, "busCode"));
		notifyRole(c, "您已成为" + r.str("busNm") + "的店长");
		return ok();
	}

	/** An office (type 0) or a salesman (other types) of the agent: the account gets that role. */
	Object addOfficeOrSalesman(Req r) throws Exception {
		JsonObject u = user(r);
		if (!"3".equals(s(u, "type")) && !"8".equals(s(u, "type")))
			throw fail("无权添加");
		JsonObject c = account(r, "custMbl");
		boolean office = "0".equals(r.str("type"));
		c.addProperty("type", office ? "8" : "7");
		c.addProperty("parentCustId", s(u, "custId"));
		if (office)
			c.addProperty("busName", r.str("agencyNm", ""));
		notifyRole(c, office ? "您已成为办事处" : "您已成为业务员");
		return ok();
	}

	/** Application to join the account phone: type 1 as clerk of a merchant or branch, 2 as salesman of an agent or office. */
	Object applyStaff(Req r) {
		JsonObject u = user(r);
		JsonObject target = userByPhone(r.str("phone", ""));
		boolean clerk = "1".equals(r.str("type"));
		if (target == null || !(clerk ? List.of("4", "9") : List.of("3", "8")).contains(s(target, "type")))
			throw fail(clerk ? "该商户不存在" : "该代理商不存在");
		JsonObject e = new JsonObject();
		e.addProperty("custId", s(u, "custId"));
		e.addProperty("custTp", clerk ? "5" : "7");
		e.addProperty("targetCustId", s(target, "custId"));
		e.addProperty("engSt", "0");
		e.addProperty("crtTm", Store.now());
		e.addProperty("lmfTm", Store.now());
		db().insert("engagements", "engId", e);
		return ok();
	}

	/**
	 * A review of application engId by its reviewer: engSt > 0 passes it, < 0 refuses it (engMsg,
	 * the reason). A passed join gives the applicant its role under the reviewer; a passed exit
	 * (engSt 3/6) makes it a plain user; a merchant passed by its agent (1) waits for the platform.
	 */
	Object review(Req r) throws Exception {
		JsonObject u = user(r);
		JsonObject e = db().find("engagements", "engId", r.str("engId", ""));
		if (e == null || !s(e, "targetCustId").equals(s(u, "custId")))
			throw fail("审核记录不存在");
		if (!"0".equals(s(e, "engSt")) && !"4".equals(s(e, "engSt")) && !"5".equals(s(e, "engSt")))
			throw fail("该申请已审核");
		int st = r.num("engSt", 0);
		// a merchant refused by its agent, office or salesman (the app sends -1) is -11; -1 is the platform's refusal
		if (st == -1 && "4".equals(s(e, "custTp")))
			st = -11;
		// the review screens send 4/-4 for a salesman's join (stored 2/-2), 5/-5 for an office's exit (stored 3/-3)
		if ("7".equals(s(e, "custTp")) && Math.abs(st) == 4)
			st = st / 2;
		if ("8".equals(s(e, "custTp")) && Math.abs(st) == 5)
			st = st / 5 * 3;
		e.addProperty("engSt", String.valueOf(st));
		e.addProperty("engMsg", r.str("engMsg", ""));
		e.addProperty("lmfTm", Store.now());
		JsonObject a = db().find("users", "custId", s(e, "custId"));
		boolean exit = "exit".equals(s(e, "kind"));
		if (st > 0 && exit) {
			a.addProperty("type", "0");
			a.addProperty("parentCustId", "");
			notifyRole(a, "您的退出申请已通过");
		} else if (st > 0 && !"4".equals(s(e, "custTp")) && !"3".equals(s(e, "custTp"))) {
			a.addProperty("type", s(e, "custTp"));
			a.addProperty("parentCustId", s(u, "custId"));
			a.addProperty("engId", s(e, "engId"));
			if ("5".equals(s(e, "custTp")))
				a.addProperty("busCode", s(business(u), "busCode"));
			notifyRole(a, "您的申请已通过");
		} else if (st < 0) {
			notifyRole(a, "您的申请未通过:" + r.str("engMsg", ""));
		}
		return ok();
	}

	/** custTp 5/6: a staff member becomes clerk or cashier; custTp 0 (type 0): a clerk or cashier leaves its shop. */
	Object staffRole(Req r) throws Exception {
		JsonObject u = user(r);
		JsonObject c = db().find("users", "custId", r.str("childCustId", ""));
		if (c == null || !List.of("5", "6").contains(s(c, "type")))
			throw fail("店员不存在");
		String tp = r.str("custTp", "");
		if ("0".equals(tp)) {
			if (c != u)
				throw fail("只能本人退出");
			c.addProperty("type", "0");
			c.addProperty("parentCustId", "");
			return ok();
		}
		if (!scope(s(u, "custId")).contains(s(c, "custId")) || c == u)
			throw fail("店员不存在");
		if (!List.of("5", "6").contains(tp))
			throw fail("角色有误");
		c.addProperty("type", tp);
		notifyRole(c, "6".equals(tp) ? "您已成为收银员" : "您已成为店员");
		return ok();
	}

	/** An office or salesman asks its agent to let it go (an exit application, engSt 4 office / 5 salesman). */
	Object applyExit(Req r) {
		JsonObject u = user(r);
		if (!List.of("7", "8").contains(s(u, "type")))
			throw fail("无需申请");
		for (JsonObject e : db().where("engagements", "custId", s(u, "custId")))
			if ("exit".equals(s(e, "kind")) && List.of("4", "5").contains(s(e, "engSt")))
				throw fail("退出申请审核中");
		JsonObject e = new JsonObject();
		e.addProperty("custId", s(u, "custId"));
		e.addProperty("custTp", s(u, "type"));
		e.addProperty("kind", "exit");
		e.addProperty("targetCustId", s(u, "parentCustId"));
		e.addProperty("engSt", "8".equals(s(u, "type")) ? "4" : "5");
		e.addProperty("crtTm", Store.now());
		e.addProperty("lmfTm", Store.now());
		db().insert("engagements", "engId", e);
		return ok();
	}

	static JsonObject engagementRow(JsonObject e) {
		JsonObject a = db().find("users", "custId", s(e, "custId"));
		JsonObject v = Store.pick(e, "crtTm", "custId", "engId", "engMsg", "engSt", "lmfTm");
		v.addProperty("custMbl", s(a, "custMbl"));
		v.addProperty("rnmNm", s(a, "rnmNm"));
		v.addProperty("busName", s(business(a), "busName"));
		return v;
	}

	/** The office's or salesman's own profile: result.resultList (itself, with its exit state), busCount, saleCount. */
	Object officeProfile(Req r) {
		JsonObject u = user(r);
		JsonObject me = new JsonObject();
		me.addProperty("rnmNm", s(u, "rnmNm"));
		me.addProperty("custMbl", s(u, "custMbl"));
		me.addProperty("busName", s(u, "busName"));
		me.addProperty("crtTm", s(u, "crtTm"));
		me.addProperty("lmfTm", "");
		me.addProperty("engSt", "2");
		me.addProperty("engId", s(u, "engId"));
		for (JsonObject e : db().where("engagements", "custId", s(u, "custId")))
			if ("exit".equals(s(e, "kind"))) {
				me.addProperty("engSt", s(e, "engSt"));
				me.addProperty("engId", s(e, "engId"));
				me.addProperty("lmfTm", s(e, "lmfTm"));
			}
		JsonObject result = new JsonObject();
		result.add("resultList", one(me));
		result.addProperty("busCount", String.valueOf(children(s(u, "custId"), "4").size()));
		result.addProperty("saleCount", String.valueOf(children(s(u, "custId"), "7").size()));
		return ok(result);
	}

	/** Clerk, cashier or shop manager profile: result.resultList (the user and its shop), dyCount (staff of the shop). */
	Object staffProfile(Req r) {
		JsonObject u = user(r);
		JsonObject shopOwner = "9".equals(s(u, "type")) ? u : db().find("users", "custId", s(u, "parentCustId"));
		JsonObject b = business(shopOwner);
		JsonObject v = Store.pick(b, "busAddr", "busCtg", "busName");
		v.addProperty("custId", s(u, "custId"));
		v.addProperty("custMbl", s(u, "custMbl"));
		v.addProperty("custTp", s(u, "type"));
		v.addProperty("engId", s(u, "engId"));
		v.addProperty("engSt", "2");
		v.addProperty("rnmNm", s(u, "rnmNm"));
		v.addProperty("upName", s(shopOwner, "rnmNm"));
		JsonObject result = new JsonObject();
		result.add("resultList", one(v));
		result.addProperty("dyCount", shopOwner == null ? 0 : children(s(shopOwner, "custId"), "5", "6").size());
		return ok(result);
	}

	/** Clerk applications to the merchant: type 0 waiting ones, otherwise the reviewed ones (result.resultList, totalCount). */
	Object staffApplications(Req r) {
		JsonObject u = user(r);
		List<JsonObject> list = new ArrayList<>();
		boolean waiting = "0".equals(r.str("type", "0"));
		for (JsonObject e : db().where("engagements", "targetCustId", s(u, "custId")))
			if ("5".equals(s(e, "custTp")) && waiting == "0".equals(s(e, "engSt")))
				list.add(engagementRow(e));
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(page(list, r)));
		result.addProperty("totalCount", list.size());
		return ok(result);
	}

	/** A merchant application as the review screens read it (CheckMerchant of AgentCheckVO). */
	/**
	 * A shop's fields under every name the screens read: an application stores what the app
	 * sent (busNum, contactNum, staffNum, monthSale, typeCode), the seed the other names.
	 */
	static JsonObject shopView(JsonObject b) {
		JsonObject v = b != null ? b.deepCopy() : new JsonObject();
		String[][] same = { { "busNum", "licenseNo" }, { "contactPerson", "conPerson" }, { "contactPhone", "contactNum" },
				{ "contactPhone", "conMbl" }, { "conPerson", "contactPerson" }, { "conMbl", "contactPhone" },
				{ "staffNumber", "staffNum" }, { "monthSale", "monSale" }, { "monSale", "monthSale" }, { "busArea", "businessArea" } };
		for (String[] n : same)
			if (s(v, n[0]).isEmpty() && !s(v, n[1]).isEmpty())
				v.addProperty(n[0], s(v, n[1]));
		JsonObject kind = db().find("industries", "typeCode", s(v, "typeCode").isEmpty() ? s(v, "busType") : s(v, "typeCode"));
		if (s(v, "typeName").isEmpty())
			v.addProperty("typeName", kind != null ? s(kind, "typeName") : s(v, "busCtg"));
		return v;
	}

	static JsonObject businessRow(JsonObject e) {
		JsonObject v = shopView(db().find("businesses", "busId", s(e, "busId")));
		// 归属: the agent, office and salesman above the reviewer (who is one of them)
		for (String k : new String[] { "dlsNm", "agncyNm", "saleNm" })
			v.addProperty(k, "");
		for (JsonObject x = db().find("users", "custId", s(e, "targetCustId")); x != null; x = db().find("users", "custId", s(x, "parentCustId"))) {
			String name = s(business(x), "busName").isEmpty() ? s(x, "rnmNm") : s(business(x), "busName");
			if ("3".equals(s(x, "type")))
				v.addProperty("dlsNm", name);
			else if ("8".equals(s(x, "type")))
				v.addProperty("agncyNm", name);
			else if ("7".equals(s(x, "type")))
				v.addProperty("saleNm", name);
		}
		v.add("busNm", v.get("busName"));
		v.addProperty("busTypeName", s(v, "busType"));
		v.addProperty("engId", s(e, "engId"));
		v.addProperty("engSt", s(e, "engSt"));
		v.addProperty("engMsg", s(e, "engMsg"));
		v.addProperty("custId", s(e, "custId"));
		JsonObject a = db().find("users", "custId", s(e, "custId"));
		v.addProperty("custMbl", s(a, "custMbl"));
		v.addProperty("rnmNm", s(a, "rnmNm"));
		v.addProperty("lmfTm", s(e, "lmfTm"));
		v.addProperty("crtTm", s(e, "crtTm"));
		return v;
	}

	/**
	 * Applications the user reviews: type 1 offices' exits (engSt 4 waiting, 3/-3 done), 2
	 * salesmen's exits and joins (5, 6/-6), otherwise merchants (0 waiting, 1 with the platform, 2
	 * passed, -11 refused by the agent, -1 refused by the platform); engSt picks the tab, busNm
	 * filters. result: resultList, totalcount and the count of every tab.
	 */
	Object applications(Req r) {
		JsonObject u = user(r);
		String type = r.str("type", "0");
		String kindTp = "1".equals(type) ? "8" : "2".equals(type) ? "7" : "4";
		List<JsonObject> mine = new ArrayList<>();
		for (JsonObject e : db().where("engagements", "targetCustId", s(u, "custId")))
			if (kindTp.equals(s(e, "custTp")))
				mine.add(e);
		boolean sales = "7".equals(kindTp);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject e : mine)
			if (tab(sales, s(e, "engSt")).equals(r.str("engSt", "0")) && nameMatches(r, "busNm", s(businessRow(e), "busNm") + s(businessRow(e), "rnmNm"))) {
				JsonObject row = businessRow(e);
				// a salesman's exit as the review list and records name it: 4 waiting, 3 passed, -3 refused
				if (sales && "exit".equals(s(e, "kind")))
					row.addProperty("engSt", s(e, "engSt").replace("5", "4").replace("6", "3"));
				rows.add(row);
			}
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(page(rows, r)));
		result.addProperty("totalcount", String.valueOf(rows.size()));
		String[][] counts = { { "btg", "-11" }, { "platIng", "1" }, { "tg", "2" }, { "appvIng", "0" }, { "platBtg", "-1" },
				{ "countDsh", "4" }, { "countAgencyDsh", "5" }, { "countTg", sales ? "6" : "3" }, { "countbTg", sales ? "-6" : "-3" } };
		for (String[] c : counts) {
			int n = 0;
			for (JsonObject e : mine)
				if (c[1].equals(tab(sales, s(e, "engSt"))))
					n++;
			result.addProperty(c[0], String.valueOf(n));
		}
		return ok(result);
	}

	/** result: countBus, countAgency, countSaleMan: waiting merchant applications and office/salesman exits. */
	/**
	 * The tab (engSt the screens ask for) an application is under: salesmen's joins (0, 2, -2) and
	 * exits (5, 6, -6) are listed together as 5 waiting, 6 passed, -6 refused; others as stored.
	 */
	static String tab(boolean sales, String engSt) {
		if (!sales)
			return engSt;
		switch (engSt) {
		case "0":
			return "5";
		case "2":
			return "6";
		case "-2":
			return "-6";
		default:
			return engSt;
		}
	}

	Object checkCounts(Req r) {
		JsonObject u = user(r);
		int bus = 0, office = 0, sales = 0;
		for (JsonObject e : db().where("engagements", "targetCustId", s(u, "custId"))) {
			String st = s(e, "engSt"), tp = s(e, "custTp");
			if ("4".equals(tp) && "0".equals(st))
				bus++;
			else if ("8".equals(tp) && "4".equals(st))
				office++;
			else if ("7".equals(tp) && ("5".equals(st) || "0".equals(st)))
				sales++;
		}
		JsonObject result = new JsonObject();
		result.addProperty("countBus", bus);
		result.addProperty("countAgency", office);
		result.addProperty("countSaleMan", sales);
		return ok(result);
	}

	/** One merchant application in detail (busId): result.resultList[0]. */
	Object business(Req r) {
		user(r);
		JsonObject e = db().find("engagements", "busId", r.str("busId", ""));
		if (e == null)
			throw fail("商户不存在");
		JsonObject result = new JsonObject();
		result.add("resultList", one(businessRow(e)));
		result.addProperty("totalcount", "1");
		return ok(result);
	}

	/** The user's own institution or shop: resultList[0] (AgentInfo). */
	Object ownBusiness(Req r) {
		JsonObject u = user(r);
		JsonObject b = shopView(business(u));
		b.addProperty("custId", s(u, "custId"));
		b.addProperty("custTp", s(u, "type"));
		JsonObject o = ok();
		o.add("resultList", one(b));
		return o;
	}

	/** result.resultList: typeCode, typeId, typeName. */
	Object industries(Req r) {
		JsonObject result = new JsonObject();
		result.add("resultList", Store.array(db().table("industries")));
		return ok(result);
	}

	/**
	 * An application to become an agent (type 3, reviewed by the platform) or a merchant (type 4,
	 * reviewed by the agent, office or salesman whose phone is agentMal): the business with all
	 * its fields and the images, and an engagement waiting (engSt 0).
	 */
	Object applyBusiness(Req r) {
		JsonObject u = user(r);
		if (!"0".equals(s(u, "type")))
			throw fail("您已有角色");
		String type = r.str("type", "4");
		JsonObject b = r.data.size() > 0 ? r.data.deepCopy() : r.content.deepCopy();
		b.addProperty("custId", s(u, "custId"));
		if (!b.has("busName") && b.has("busNm"))
			b.add("busName", b.get("busNm"));
		if (s(b, "busName").isEmpty())
			throw fail("请填写名称");
		JsonObject reviewer = "4".equals(type) ? userByPhone(r.str("agentMal", "")) : null;
		if ("4".equals(type) && (reviewer == null || !List.of("3", "7", "8").contains(s(reviewer, "type"))))
			throw fail("代理商账号不存在");
		b.addProperty("busCode", "B" + db().newId());
		db().insert("businesses", "busId", b);
		JsonObject e = new JsonObject();
		e.addProperty("custId", s(u, "custId"));
		e.addProperty("custTp", type);
		e.addProperty("busId", s(b, "busId"));
		e.addProperty("targetCustId", reviewer == null ? "platform" : s(reviewer, "custId"));
		e.addProperty("engSt", "0");
		e.addProperty("crtTm", Store.now());
		e.addProperty("lmfTm", Store.now());
		db().insert("engagements", "engId", e);
		return ok();
	}

	// ---- trades

	static JsonObject tradeRow(JsonObject t) {
		JsonObject v = t.deepCopy();
		JsonObject src = db().find("users", "custId", s(t, "srcCustId"));
		v.addProperty("dyNm", s(src, "rnmNm"));
		v.addProperty("theCrtTm", s(t, "crtTm"));
		v.addProperty("flowNo", s(t, "fpdNum"));
		return v;
	}

	/**
	 * The trades of one shop or staff member (srcCustId, else the user), a page: resultList (the
	 * orders with goods, profit and state), totalCount.
	 */
	Object trades(Req r) {
		JsonObject u = user(r);
		String who = r.str("srcCustId", "");
		if (who.isEmpty() || !scope(s(u, "custId")).contains(who))
			who = s(u, "custId");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject t : tradesOf(scope(who), r))
			list.add(tradeRow(t));
		JsonObject o = ok();
		o.add("resultList", Store.array(page(list, r)));
		o.addProperty("totalCount", list.size());
		return o;
	}

	static JsonObject shopTotals(JsonObject shop, List<JsonObject> trades) {
		JsonObject b = business(shop);
		JsonObject v = new JsonObject();
		v.addProperty("busAddr", s(b, "busAddr"));
		v.addProperty("busName", s(b, "busName"));
		v.addProperty("custId", s(shop, "custId"));
		v.addProperty("srcCustId", s(shop, "custId"));
		v.addProperty("rnmNm", s(b, "busName").isEmpty() ? s(shop, "rnmNm") : s(b, "busName"));
		v.addProperty("tcount", trades.size());
		v.addProperty("tradAmt", sum(trades, "tradAmt"));
		v.addProperty("zprof", sum(trades, "zprof"));
		v.addProperty("tprof", sum(trades, "tprof"));
		return v;
	}

	/**
	 * Trade totals per shop below the user (the merchants of an agent, office or salesman; the
	 * branches and staff of a merchant or branch), busName filter, a page: resultList, totalCount; busList holds the user's own shop.
	 */
	Object tradesByShop(Req r) {
		JsonObject u = user(r);
		List<JsonObject> rows = new ArrayList<>();
		List<JsonObject> shops = new ArrayList<>();
		for (String id : scope(s(u, "custId")))
			if (!id.equals(s(u, "custId"))) {
				JsonObject c = db().find("users", "custId", id);
				boolean agentSide = List.of("3", "7", "8").contains(s(u, "type"));
				if (agentSide ? "4".equals(s(c, "type")) : List.of("9", "5", "6").contains(s(c, "type")))
					shops.add(c);
			}
		for (JsonObject c : shops) {
			JsonObject v = shopTotals(c, tradesOf(Set.of(s(c, "custId")), r));
			if (nameMatches(r, "busName", s(v, "busName") + s(v, "rnmNm")) && regionMatches(r, c))
				rows.add(v);
		}
		JsonObject o = ok();
		o.add("resultList", Store.array(page(rows, r)));
		o.addProperty("totalCount", rows.size());
		o.add("busList", one(shopTotals(u, tradesOf(Set.of(s(u, "custId")), r))));
		return o;
	}

	/**
	 * One trade (fpdId): result, its settlement entries per instalment (OrderDetail). A trade's
	 * plnStg is its number of instalments, plnTg how many of them are settled (the lists show
	 * plnTg/plnStg); each entry is one instalment (plnTg its number, its profits in whole fen), jsCount the settled count.
	 */
	Object trade(Req r) {
		JsonObject u = user(r);
		JsonObject t = db().find("trades", "fpdId", r.str("fpdId", ""));
		if (t == null || !(scope(s(u, "custId")).contains(s(t, "busCustId")) || scope(s(u, "custId")).contains(s(t, "srcCustId"))))
			throw fail("订单不存在");
		JsonArray list = new JsonArray();
		int n = (int) Math.max(1, Store.n(t, "plnStg"));
		for (int i = 1; i <= n; i++) {
			JsonObject d = new JsonObject();
			d.addProperty("balSt", i <= Store.n(t, "plnTg") ? 2 : 0);
			d.addProperty("balTime", i <= Store.n(t, "plnTg") ? s(t, "crtTm") : "");
			d.addProperty("custMbl", s(t, "custMbl"));
			d.addProperty("distrAmt", share(Store.n(t, "zprof"), n, i));
			d.addProperty("endAmt", share(Store.n(t, "tprof"), n, i));
			d.addProperty("fpdAmt", Double.parseDouble(s(t, "tradAmt")));
			d.addProperty("fpdNum", s(t, "fpdNum"));
			d.addProperty("fpdTm", s(t, "crtTm"));
			d.addProperty("jsCount", Store.n(t, "plnTg"));
			d.addProperty("plnStg", n);
			d.addProperty("plnTg", i);
			d.addProperty("yjAmt", share(Store.n(t, "zprof"), n, i));
			list.add(d);
		}
		return ok(list);
	}

	/** Instalment i of n of an amount in whole fen: the last one takes what is left. */
	static long share(long fen, int n, int i) {
		return fen / n + (i == n ? fen % n : 0);
	}

	static JsonObject childTotals(JsonObject c, Req r) {
		List<JsonObject> trades = tradesOf(scope(s(c, "custId")), r);
		JsonObject v = new JsonObject();
		v.addProperty("custId", s(c, "custId"));
		v.addProperty("custID", s(c, "custId"));
		v.addProperty("custNm", s(c, "rnmNm"));
		v.addProperty("busNm", s(business(c), "busName").isEmpty() ? s(c, "busName") : s(business(c), "busName"));
		v.addProperty("custTp", Integer.parseInt(s(c, "type")));
		v.addProperty("countFpd", trades.size());
		v.addProperty("tradAmt", sum(trades, "tradAmt"));
		v.addProperty("nowAmt", sum(trades, "tradAmt"));
		v.addProperty("nowCount", trades.size());
		return v;
	}

	/**
	 * Trade totals of the children of parentCustId (the user by default), by the screen's type: 0
	 * an office's salesmen (agencyList) with its own merchants as one row (allBusProList, custTp 4);
	 * 3 the parent's merchants (busList); 4 a salesman's merchants (salesList). busName/saleName
	 * filter the rows by name (the parent's own name keeps them all); firstResult/maxResults page them.
	 */
	Object tradesByChild(Req r) {
		JsonObject u = user(r);
		JsonObject parent = db().find("users", "custId", r.str("parentCustId", s(u, "custId")));
		if (parent == null || !scope(s(u, "custId")).contains(s(parent, "custId")))
			parent = u;
		String ownName = s(business(parent), "busName").isEmpty() ? s(parent, "busName") : s(business(parent), "busName");
		List<JsonObject> staff = new ArrayList<>(), merchants = new ArrayList<>();
		for (JsonObject c : children(s(parent, "custId"))) {
			JsonObject v = childTotals(c, r);
			if (!(nameMatches(r, "busName", s(v, "busNm") + s(v, "custNm")) || r.str("busName", "").trim().equals(ownName))
					|| !(nameMatches(r, "saleName", s(v, "busNm") + s(v, "custNm")) || r.str("saleName", "").trim().equals(ownName)))
				continue;
			("4".equals(s(c, "type")) ? merchants : staff).add(v);
		}
		List<JsonObject> sales = "4".equals(r.str("type", "0")) ? merchants : staff;
		JsonObject own = new JsonObject();
		List<JsonObject> direct = new ArrayList<>();
		for (JsonObject m : children(s(parent, "custId"), "4"))
			direct.addAll(tradesOf(Set.of(s(m, "custId")), r));
		own.addProperty("custID", s(parent, "custId"));
		own.addProperty("custTp", 4);
		own.addProperty("nowAmt", sum(direct, "tradAmt"));
		own.addProperty("nowCount", direct.size());
		JsonObject o = ok();
		o.add("agencyList", Store.array(page(staff, r)));
		o.addProperty("agencyCount", staff.size());
		o.add("salesList", Store.array(page(sales, r)));
		o.addProperty("salesCount", sales.size());
		o.add("busList", Store.array(page(merchants, r)));
		o.addProperty("busCount", merchants.size());
		o.add("allBusProList", one(own));
		return o;
	}

	// ---- orders

	/**
	 * An order of the user's shop (a clerk, shop manager or merchant: busCode): money in fen and
	 * the goods (commpdityInfo); it waits (status 0, no customer) until a cashier of the shop scans
	 * a customer's payment code. result: the order.
	 */
	Object addOrder(Req r) {
		JsonObject u = user(r);
		if (s(u, "busCode").isEmpty())
			throw fail("无权下单");
		long money = (long) Double.parseDouble(r.str("money", "0"));
		JsonElement goods = r.json("commpdityInfo");
		if (money <= 0 || goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0)
			throw fail("请填写商品和金额");
		JsonObject shop = "5".equals(s(u, "type")) || "6".equals(s(u, "type")) ? db().find("users", "custId", s(u, "parentCustId")) : u;
		JsonObject order = new JsonObject();
		order.addProperty("flowNo", "O" + db().newId());
		order.addProperty("acctNoOrBusCode", s(u, "busCode"));
		order.addProperty("shouCustId", s(shop, "custId"));
		order.addProperty("shouName", s(business(shop), "busName"));
		order.addProperty("srcCustId", s(u, "custId"));
		order.addProperty("money", String.valueOf(money));
		order.addProperty("custId", "");
		order.addProperty("status", "0");
		order.addProperty("scanType", "1");
		order.add("commpdityInfo", goods);
		db().insert("orders", "flowNo", order);
		return ok(order);
	}

	// ---- permissions

	/** result.grpList: the merchant's role groups with their permissions (grpCd, grpNm, pemList). */
	Object permissionGroups(Req r) {
		user(r);
		JsonObject result = new JsonObject();
		result.add("grpList", Store.array(db().table("permGroups")));
		return ok(result);
	}

	/** One staff member of the merchant by custMbl: name, role and permissions. */
	Object userPermissions(Req r) {
		JsonObject u = user(r);
		JsonObject c = userByPhone(r.str("custMbl", ""));
		if (c == null || !scope(s(u, "custId")).contains(s(c, "custId")) || c == u)
			throw fail("该员工不存在");
		JsonObject result = new JsonObject();
		result.addProperty("busNmme", s(business(u), "busName"));
		result.addProperty("custIds", s(c, "custId"));
		result.addProperty("custTp", Integer.parseInt(s(c, "type")));
		result.addProperty("dyName", s(c, "rnmNm"));
		result.addProperty("shopName", s(business(db().find("users", "custId", s(c, "parentCustId"))), "busName"));
		JsonArray pems = new JsonArray();
		for (JsonObject g : db().table("permGroups"))
			if (s(g, "grpCd").equals(s(c, "type")))
				pems = g.getAsJsonArray("pemList");
		result.add("pemList", pems);
		return ok(result);
	}

	// ---- balance and withdrawal

	/** result: acctAvlBal (withdrawable) and acctTolBal, in fen. */
	Object balance(Req r) {
		JsonObject u = user(r);
		JsonObject result = new JsonObject();
		result.addProperty("acctAvlBal", Store.n(u, "acctAvlBal"));
		result.addProperty("acctTolBal", Store.n(u, "acctTolBal"));
		return ok(result);
	}

	/** result: the bank card withdrawals go to (bnkName, busName, cardNo, custId). */
	Object bankCard(Req r) {
		JsonObject u = user(r);
		if (s(u, "acctCadNo").isEmpty())
			throw fail("未绑定银行卡");
		JsonObject c = new JsonObject();
		c.addProperty("bnkName", s(u, "bnkNm"));
		c.addProperty("busName", s(business(u), "busName"));
		c.addProperty("cardNo", s(u, "acctCadNo"));
		c.addProperty("custId", Integer.parseInt(s(u, "custId")));
		return ok(one(c));
	}

	/** money (fen, at most the withdrawable balance) with the trade password: both balances go down. */
	Object withdraw(Req r) {
		JsonObject u = user(r);
		AccountArea.checkTradePwd(u, r);
		long money = (long) Double.parseDouble(r.str("money", "0"));
		if (money <= 0 || money > Store.n(u, "acctAvlBal"))
			throw fail("提现金额有误");
		u.addProperty("acctAvlBal", Store.n(u, "acctAvlBal") - money);
		u.addProperty("acctTolBal", Store.n(u, "acctTolBal") - money);
		JsonObject w = new JsonObject();
		w.addProperty("custId", s(u, "custId"));
		w.addProperty("money", money);
		w.addProperty("city", r.str("city", ""));
		w.addProperty("place", r.str("place", ""));
		db().insert("withdrawals", "id", w);
		JsonObject o = ok();
		o.addProperty("msg", "提现成功");
		return o;
	}
}
