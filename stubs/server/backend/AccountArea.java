package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in back end, loan account and payments (com.leaf.account, com.leaf.huafei, the order
 * records' actions): loans with their repayment plans, repayment requests, pay types, instalment
 * purchase of an order (rates, down payment, instalment: it creates the loan), order scan, phone
 * top-up. Money is in fen unless the caller sends yuan. Payments through the payment plug-in only
 * get a trace number here; the plug-in stand-in answers unpaid.
 */
final class AccountArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/mblconsume/queryFpdRepInfoByCustId", this::account);
		r.put("/mblconsume/queryRepInfoByFpdId", this::plans);
		r.put("/mblconsume/repByFpdId", this::repay);
		r.put("/mblconsume/queryAllPayType", this::payTypes);
		r.put("/mblconsume/scanOrdQrcode", this::scanOrder);
		r.put("/mblconsume/queryBusPercentByAcctNo", this::rates);
		r.put("/mblconsume/payforPlnSfeOrFirstDown", this::downPayment);
		r.put("/mblconsume/getTraceNoWithWeixin", this::traceNo);
		r.put("/mblconsume/payWithPeriod", this::instalment);
		r.put("/mblconsume/tocustSign", this::contractUrl);
		r.put("/mblconsume/contract", this::contract);
		r.put("/mblconsume/queryAllApixPhonePage", this::topUpPrices);
		r.put("/mblconsume/queryPhoneBelong", this::carrier);
	}

	/** Unpaid plans are plnSt 0; paid ones 5. whAmt is what is still due after realAmt (paid so far). Overdue days are counted from plnLtm to today. */
	static JsonObject planView(JsonObject p) {
		JsonObject v = p.deepCopy();
		long due = Store.n(p, "plnPrp") + Store.n(p, "plnInt") + Store.n(p, "plnSfe") + Store.n(p, "plnPin");
		boolean paid = Store.n(p, "plnSt") == 5;
		long late = paid ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(s(p, "plnLtm")), LocalDate.now()));
		v.addProperty("yqDay", late);
		v.addProperty("whAmt", paid ? 0 : Math.max(0, due - Store.n(p, "realAmt")));
		return v;
	}

	/** Totals (tfpdAmt all, dhAmt due this month, yqAmt overdue, whAmt unpaid) and fpdList of the user's loans. */
	Object account(Req r) {
		JsonObject u = user(r);
		long total = 0, month = 0, overdue = 0, unpaid = 0;
		JsonArray list = new JsonArray();
		String thisMonth = Store.today().substring(0, 7);
		for (JsonObject loan : db().where("loans", "custId", s(u, "custId"))) {
			long loanUnpaid = 0, loanPrincipal = 0, terms = 0;
			for (JsonObject p : db().where("plans", "fpdId", s(loan, "fpdId"))) {
				JsonObject v = planView(p);
				long wh = Store.n(v, "whAmt");
				if (wh > 0) {
					terms++;
					loanPrincipal += Store.n(p, "plnPrp");
					if (s(p, "plnLtm").startsWith(thisMonth))
						month += wh;
					if (Store.n(v, "yqDay") > 0)
						overdue += wh;
				}
				loanUnpaid += wh;
			}
			total += Store.n(loan, "fpdAmt");
			unpaid += loanUnpaid;
			JsonObject f = Store.pick(loan, "conId", "crtTm", "fpdAmt", "fpdId", "fpdNum", "fpdYrt", "plnTm", "tolStg");
			f.addProperty("fwhAmt", loanUnpaid);
			f.addProperty("fjqAmt", loanPrincipal);
			f.addProperty("whqs", terms);
			list.add(f);
		}
		JsonObject o = ok();
		o.addProperty("tfpdAmt", total);
		o.addProperty("dhAmt", month);
		o.addProperty("yqAmt", overdue);
		o.addProperty("whAmt", unpaid);
		o.add("fpdList", list);
		return o;
	}

	static JsonObject ownLoan(JsonObject u, String fpdId) {
		JsonObject loan = db().find("loans", "fpdId", fpdId);
		if (loan == null || !s(loan, "custId").equals(s(u, "custId")))
			throw fail("借款不存在");
		return loan;
	}

	/** fpdList: the repayment plan of one loan. */
	Object plans(Req r) {
		JsonObject loan = ownLoan(user(r), r.str("fpdId", ""));
		JsonArray list = new JsonArray();
		for (JsonObject p : db().where("plans", "fpdId", s(loan, "fpdId")))
			list.add(planView(p));
		JsonObject o = ok();
		o.add("fpdList", list);
		return o;
	}

	static void checkTradePwd(JsonObject u, Req r) {
		if (!"yes".equals(s(u, "tranPwdSt")))
			throw fail("请先设置支付密码");
		if (!r.str("trancePwd", "").equals(s(u, "tradPwd")))
			throw fail("支付密码错误");
	}

	/** A payment request with a new traceNo, kept as unpaid until the payment reports back. */
	static JsonObject payment(JsonObject u, Req r, String serviceType) {
		JsonObject pay = new JsonObject();
		pay.addProperty("custId", s(u, "custId"));
		pay.addProperty("serviceType", serviceType);
		pay.addProperty("money", r.str("money", "0"));
		pay.addProperty("flowNo", r.str("flowNo", ""));
		pay.addProperty("fpdId", r.str("fpdId", ""));
		pay.addProperty("phone", r.str("phone", ""));
		pay.addProperty("payId", r.str("payId", ""));
		pay.addProperty("status", "unpaid");
		db().insert("payments", "traceNo", pay);
		return pay;
	}

	/**
	 * Repayment of a loan (money in fen, at most what is unpaid): result.traceNo. By the plug-in
	 * (WX01) the payment stays unpaid (the plug-in stand-in answers unpaid). By bank card (CJ00, the
	 * server debits the bound card) it is paid at once: applied to the plan, recorded as a trade,
	 * and reported by a "shoufu" push (the app broadcasts it as com.leaf.pay_changjie).
	 */
	Object repay(Req r) throws Exception {
		JsonObject u = user(r);
		JsonObject loan = ownLoan(u, r.str("fpdId", ""));
		checkTradePwd(u, r);
		long money = Store.n(r.content, "money");
		long unpaid = 0;
		for (JsonObject p : db().where("plans", "fpdId", s(loan, "fpdId")))
			unpaid += Store.n(planView(p), "whAmt");
		if (money <= 0 || money > unpaid)
			throw fail("还款金额有误");
		long principal = 0;
		for (JsonObject p : db().where("plans", "fpdId", s(loan, "fpdId")))
			principal += Store.n(planView(p), "whAmt") > 0 ? Store.n(p, "plnPrp") : 0;
		if ("1".equals(r.str("type")) && money < principal)
			throw fail("提前还款金额有误");
		JsonObject type = db().find("payTypes", "payId", r.str("payId", ""));
		if (type == null)
			throw fail("不支持该支付方式");
		JsonObject pay = payment(u, r, "4");
		if ("CJ00".equals(s(type, "payCode"))) {
			boolean payOff = "1".equals(r.str("type"));
			applyRepayment(loan, money, payOff);
			pay.addProperty("status", "paid");
			JsonObject rec = new JsonObject();
			rec.addProperty("custId", Integer.parseInt(s(u, "custId")));
			rec.addProperty("hisId", Integer.parseInt(db().newId()));
			rec.addProperty("hisRno", s(pay, "traceNo"));
			rec.addProperty("hisSrc", payOff ? 20 : 18);
			rec.addProperty("hisSt", 2);
			rec.addProperty("hisAmt", money);
			rec.addProperty("hisWay", "银行卡");
			rec.addProperty("hisMsg", s(loan, "fpdNum"));
			rec.addProperty("rnmNm", s(u, "rnmNm"));
			rec.addProperty("rnmCno", s(u, "rnmCno"));
			rec.addProperty("acctNo", s(u, "acctCadNo"));
			db().insert("records", null, rec);
			JsonObject push = ok();
			JsonObject msg = new JsonObject();
			msg.addProperty("msg", "还款成功");
			push.addProperty("type", "shoufu");
			push.add("result", msg);
			BackendServer.push(s(u, "custId"), push.toString());
		}
		JsonObject result = new JsonObject();
		result.addProperty("traceNo", s(pay, "traceNo"));
		return ok(result);
	}

	/**
	 * Pays the plan in term order: each term takes what it still owes until the money is used up
	 * (a term paid in full is plnSt 5). Paying off (type 1) settles every open term with its
	 * principal (the money is the remaining principal, fjqAmt).
	 */
	static void applyRepayment(JsonObject loan, long money, boolean payOff) {
		List<JsonObject> plan = new ArrayList<>(db().where("plans", "fpdId", s(loan, "fpdId")));
		plan.sort((a, b) -> Long.compare(Store.n(a, "plnStg"), Store.n(b, "plnStg")));
		for (JsonObject p : plan) {
			long owed = Store.n(planView(p), "whAmt");
			long take = payOff ? owed : Math.min(owed, money);
			if (owed == 0 || take == 0)
				continue;
			p.addProperty("realAmt", Store.n(p, "realAmt") + (payOff ? Math.min(owed, Store.n(p, "plnPrp")) : take));
			if (take == owed) {
				p.addProperty("plnSt", 5);
				p.addProperty("relTm", Store.today());
			}
			money -= payOff ? 0 : take;
		}
	}

	/** count and result: payCode, payId, payNm, payPicId of each pay type. */
	Object payTypes(Req r) {
		user(r);
		JsonObject o = ok(Store.array(db().table("payTypes")));
		o.addProperty("count", db().table("payTypes").size());
		return o;
	}

	/** An order as the instalment screens read it (flowNo, shouName, shouCustId, acctNoOrBusCode, money in fen, commpdityInfo, scanType...). */
	static JsonObject orderView(JsonObject order) {
		return order.deepCopy();
	}

	/**
	 * type 0: the user scanned an order code (flowNo of an order): the order, now the user's; type
	 * 1: a cashier scanned a customer's payment code (flowNo = its qrcodeId): the newest open order
	 * of the cashier's shop goes to that customer, who gets it as a "fukuanma" push.
	 */
	Object scanOrder(Req r) throws Exception {
		JsonObject u = user(r);
		String flowNo = r.str("flowNo", "");
		if ("1".equals(r.str("type"))) {
			JsonObject code = db().find("qrcodes", "qrcodeId", flowNo);
			if (code == null)
				throw fail("付款码已失效");
			JsonObject order = null;
			for (JsonObject o : db().where("orders", "acctNoOrBusCode", s(u, "busCode")))
				if (order == null && s(o, "custId").isEmpty() && "0".equals(s(o, "status")))
					order = o;
			if (order == null)
				throw fail("没有待支付的订单");
			order.addProperty("custId", s(code, "custId"));
			order.addProperty("scanType", "0");
			JsonObject push = new JsonObject();
			push.addProperty("type", "fukuanma");
			push.add("result", orderView(order));
			BackendServer.push(s(code, "custId"), push.toString());
			return ok();
		}
		JsonObject order = db().find("orders", "flowNo", flowNo);
		if (order == null)
			throw fail("订单不存在");
		if (!s(order, "custId").isEmpty() && !s(order, "custId").equals(s(u, "custId")))
			throw fail("该订单已被他人支付");
		order.addProperty("custId", s(u, "custId"));
		return ok(orderView(order));
	}

	static JsonObject rateOf(String busCode) {
		JsonObject rate = db().find("rates", "busCode", busCode);
		if (rate == null)
			throw fail("该商户未开通分期");
		return rate;
	}

	/** result: downList (downId, downVal in %) and ltmresult (ltmNum, psfe, cfgInt, cfgSfe in %, modCd) of the shop. */
	Object rates(Req r) {
		user(r);
		JsonObject rate = rateOf(r.str("busCode", ""));
		return ok(Store.pick(rate, "downList", "ltmresult"));
	}

	static JsonObject ownOrder(JsonObject u, String flowNo) {
		JsonObject order = db().find("orders", "flowNo", flowNo);
		if (order == null || !s(order, "custId").equals(s(u, "custId")))
			throw fail("订单不存在");
		return order;
	}

	/**
	 * Down payment and fee of an order with the chosen down ratio and term: payType 1 pays through
	 * the plug-in (result.traceNo); otherwise by bank card, reported at once by a "shoufu" push.
	 * Order status: 0 open, 2 down payment paid (what the instalment screens read), 3 instalment made.
	 */
	Object downPayment(Req r) throws Exception {
		JsonObject u = user(r);
		JsonObject order = ownOrder(u, r.str("flowNo", ""));
		checkTradePwd(u, r);
		order.addProperty("downId", r.str("downId", ""));
		order.addProperty("modCd", r.str("modCd", ""));
		order.addProperty("firstmoney", r.str("firstmoney", "0"));
		order.addProperty("sfe", r.str("sfe", "0"));
		JsonObject pay = payment(u, r, "2");
		JsonObject result = new JsonObject();
		result.addProperty("traceNo", s(pay, "traceNo"));
		if (!"1".equals(r.str("payType"))) {
			pay.addProperty("status", "paid");
			order.addProperty("status", "2");
			JsonObject push = ok();
			JsonObject msg = new JsonObject();
			msg.addProperty("msg", "首付支付成功");
			push.addProperty("type", "shoufu");
			push.add("result", msg);
			BackendServer.push(s(u, "custId"), push.toString());
		}
		return ok(result);
	}

	/**
	 * A trace number for a plug-in payment (top-up: serviceType 6/7, money in fen; an order's down
	 * payment: flowNo with the chosen downId, modCd, firstmoney and sfe, kept on the order).
	 */
	Object traceNo(Req r) {
		JsonObject u = user(r);
		checkTradePwd(u, r);
		if (r.has("flowNo")) {
			JsonObject order = ownOrder(u, r.str("flowNo", ""));
			for (String k : new String[] { "downId", "modCd", "firstmoney", "sfe" })
				order.addProperty(k, r.str(k, ""));
		}
		JsonObject pay = payment(u, r, r.str("serviceType", "2"));
		JsonObject result = new JsonObject();
		result.addProperty("traceNo", s(pay, "traceNo"));
		return ok(result);
	}

	/**
	 * The instalment of an order (term modCd): creates the loan of what the down payment leaves
	 * (order money less firstmoney, in fen) with its monthly plan; the order's trade record is
	 * done (one is added when it has none); yunUrl is the contract page to sign.
	 */
	Object instalment(Req r) {
		JsonObject u = user(r);
		JsonObject order = ownOrder(u, r.str("flowNo", ""));
		checkTradePwd(u, r);
		if (db().find("loans", "flowNo", s(order, "flowNo")) != null)
			throw fail("该订单已分期");
		JsonObject term = null;
		for (com.google.gson.JsonElement t : rateOf(s(order, "acctNoOrBusCode")).getAsJsonArray("ltmresult"))
			if (s(t.getAsJsonObject(), "modCd").equals(r.str("modCd", "")))
				term = t.getAsJsonObject();
		if (term == null)
			throw fail("请选择分期期数");
		long amount = Store.n(order, "money") - Store.n(order, "firstmoney");
		int n = (int) Store.n(term, "ltmNum");
		JsonObject loan = new JsonObject();
		loan.addProperty("custId", s(u, "custId"));
		loan.addProperty("flowNo", s(order, "flowNo"));
		loan.addProperty("fpdAmt", amount);
		loan.addProperty("fpdYrt", Double.parseDouble(s(term, "cfgInt")) * 12);
		loan.addProperty("tolStg", n);
		loan.addProperty("plnTm", "每月" + LocalDate.now().getDayOfMonth() + "日");
		db().insert("loans", "fpdId", loan);
		loan.addProperty("fpdNum", "F" + s(loan, "fpdId"));
		loan.addProperty("conId", db().saveFile(Pdf.contract(s(u, "rnmNm"), s(loan, "fpdNum"), amount, n), ".pdf"));
		List<JsonObject> plan = new ArrayList<>();
		for (int i = 1; i <= n; i++) {
			JsonObject p = new JsonObject();
			p.addProperty("fpdId", s(loan, "fpdId"));
			p.addProperty("plnId", db().newId());
			p.addProperty("plnStg", i);
			p.addProperty("plnTalStg", n);
			p.addProperty("plnLtm", LocalDate.now().plusMonths(i).toString());
			p.addProperty("plnPrp", amount / n + (i == n ? amount % n : 0));
			p.addProperty("plnInt", Math.round(amount * Double.parseDouble(s(term, "cfgInt")) / 100));
			p.addProperty("plnSfe", Math.round(amount * Double.parseDouble(s(term, "cfgSfe")) / 100));
			p.addProperty("plnPin", 0);
			p.addProperty("plnSt", 0);
			p.addProperty("realAmt", 0);
			p.addProperty("relTm", "");
			plan.add(p);
		}
		db().table("plans").addAll(plan);
		order.addProperty("status", "3");
		List<JsonObject> records = db().where("records", "hisRno", s(order, "flowNo"));
		for (JsonObject h : records)
			h.addProperty("hisSt", 2);
		if (records.isEmpty()) {
			JsonObject rec = new JsonObject();
			rec.addProperty("custId", Integer.parseInt(s(u, "custId")));
			rec.addProperty("hisId", Integer.parseInt(db().newId()));
			rec.addProperty("hisRno", s(order, "flowNo"));
			rec.addProperty("hisSrc", 11);
			rec.addProperty("hisSt", 2);
			rec.addProperty("hisAmt", Store.n(order, "money"));
			rec.addProperty("hisWay", "分期");
			rec.addProperty("hisMsg", s(order, "shouName"));
			rec.addProperty("rnmNm", s(u, "rnmNm"));
			rec.addProperty("rnmCno", s(u, "rnmCno"));
			rec.addProperty("acctNo", s(u, "acctCadNo"));
			db().insert("records", null, rec);
		}
		JsonObject o = ok();
		o.addProperty("yunUrl", "http://www.server.example:8080/mblconsume/contract?fpdId=" + s(loan, "fpdId"));
		return o;
	}

	/** result.url: the contract page of the loan made from this order. */
	Object contractUrl(Req r) {
		JsonObject u = user(r);
		JsonObject loan = db().find("loans", "flowNo", r.str("flowNo", ""));
		if (loan == null || !s(loan, "custId").equals(s(u, "custId")))
			throw fail("合同不存在");
		JsonObject result = new JsonObject();
		result.addProperty("url", "http://www.server.example:8080/mblconsume/contract?fpdId=" + s(loan, "fpdId"));
		return ok(result);
	}

	Object contract(Req r) {
		JsonObject loan = db().find("loans", "fpdId", r.str("fpdId", ""));
		if (loan == null)
			return "<html><body>合同不存在</body></html>";
		JsonObject u = db().find("users", "custId", s(loan, "custId"));
		return "<html><head><meta charset=\"utf-8\"><title>分期合同</title></head><body><h3>分期合同 " + s(loan, "fpdNum")
				+ "</h3><p>借款人: " + s(u, "rnmNm") + "</p><p>金额: " + Store.n(loan, "fpdAmt") / 100.0 + " 元, " + s(loan, "tolStg")
				+ " 期</p></body></html>";
	}

	/** type 6: top-up prices per carrier (money, CMCC, unicom, chinaTelecom); type 7: data packages per provider. */
	Object topUpPrices(Req r) {
		user(r);
		JsonObject o = ok(Store.array(db().where("topUps", "type", r.str("type", "6"))));
		return o;
	}

	/** prov and name (移动/联通/电信) of a phone number, by its first three digits. */
	Object carrier(Req r) {
		String phone = r.str("phone", "");
		for (JsonObject c : db().table("carriers"))
			for (String prefix : s(c, "prefixes").split(","))
				if (phone.length() == 11 && phone.startsWith(prefix)) {
					JsonObject o = ok();
					o.addProperty("prov", s(c, "prov"));
					o.addProperty("name", s(c, "name"));
					return o;
				}
		throw fail("无法识别的手机号码");
	}
}
