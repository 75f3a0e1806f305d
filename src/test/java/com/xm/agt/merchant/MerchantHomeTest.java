/*
 * Drives the merchant home screen under Robolectric against the test back end. Each test enters
 * through MerchantKit.home(), which reseeds the back end and logs in as merchant 10004, then
 * clicks views and compares what the screens show or start with rows read straight from the
 * back-end store. The first test checks the header, the turnover count and the intent each link
 * starts. The other two follow one clerk application from the review list, through accept or
 * refuse, to the back-end rows and the record list.
 */
package com.xm.agt.merchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.AgentUi;
import com.xm.agt.RoleSupport;
import com.xm.agt.agent.MessageActivity;
import com.xm.agt.clerkboss.ClerkBossRefuseActivity;
import com.xm.agt.temp.consume.CzTxFragmentActivity;
import com.xm.agt.temp.consume.OrderManagerActivity;
import com.xm.res.ViewIds;
import com.xm.zxing.scan.ScanViewActivity;

import java.util.Set;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The merchant home (job 1) and the review of clerks (job 2). */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeTest {

	/**
	 * Runs after each test, even a failed one, so screens left open mid-test are torn down before
	 * the next test reseeds the back end.
	 */
	@After
	public void close() {
		MerchantKit.closeAll();
	}

	/** The role entry opens the merchant home: the shop's name and its trade totals; each link opens its screen. */
	@Test
	public void homeShowsShopAndOpensItsScreens() throws Exception {
		MerchantHomeActivity home = MerchantKit.home();
		assertEquals("示例数码店", ((TextView) home.findViewById(ViewIds.bar_text)).getText().toString());
		// The expected history volume is computed from the store, not fixed: scope gives 10004
		// plus every user reachable downward through parentCustId, including the branch 10009,
		// clerk 10005 and cashier 10006 that home() puts in place.
		Set<String> shop = MerchantKit.scope("10004");
		JSONArray trades = MerchantKit.table("trades");
		// A trade counts when its business side or its source side is in the shop's scope; a trade
		// with both sides in scope still adds only 1 because the test is an or.
		int mine = 0;
		for (int i = 0; i < trades.length(); i++)
			if (shop.contains(trades.getJSONObject(i).getString("busCustId")) || shop.contains(trades.getJSONObject(i).getString("srcCustId")))
				mine++;
		// The screen shows the count as plain text, so 12 matching trades must read exactly "12".
		assertEquals(String.valueOf(mine), ((TextView) home.findViewById(ViewIds.tv_history_volume)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(ViewIds.tv_my_manage_has_clerkboss).getVisibility());

		// Each row holds a view id, the expected activity class, and an optional extra name and
		// value; a null name skips the extra check. Each click is paired with the next started
		// intent, so a click that started nothing or two activities would shift every later
		// comparison.
		Object[][] links = { { ViewIds.bar_right_iv, MessageActivity.class, "actType", "merchant" },
				{ ViewIds.tv_check_clerk, MerchantCheckAndRecordActivity.class, "adapterType", "check" },
				{ ViewIds.tv_check_record, MerchantCheckAndRecordActivity.class, "adapterType", "record" },
				{ ViewIds.tv_my_manage_has_clerkboss, MerchantMymanageActivity.class, null, null },
				{ ViewIds.tv_order_manage, OrderManagerActivity.class, null, null },
				{ ViewIds.rl_go_withdraw_cash, CzTxFragmentActivity.class, null, null },
				{ ViewIds.ll_today_turnover, MerchantTransactionActivity.class, "actType", "today" },
				{ ViewIds.ll_history_turnover, MerchantTransactionActivity.class, "actType", "history" },
				{ ViewIds.rl_authority_distribution, PermissionDistrubutionActivity.class, null, null } };
		for (Object[] link : links) {
			home.findViewById((Integer) link[0]).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) link[1]).getName(), started.getComponent().getClassName());
			if (link[2] != null)
				assertEquals(link[3], started.getStringExtra((String) link[2]));
		}
		// The scan entry is started for a result, so it is read from the for-result queue rather
		// than getNextStartedActivity, and its request code is pinned at 13.
		home.findViewById(ViewIds.tv_scan_code).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(ScanViewActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(13, scan.requestCode);
	}

	/** 审核店员 lists the clerk applications; accepting one makes the applicant a clerk of the shop, and the records show it passed. */
	@Test
	public void acceptingAClerkJoinsTheShop() throws Exception {
		MerchantHomeActivity home = MerchantKit.home();
		home.findViewById(ViewIds.tv_check_clerk).performClick();
		// next() runs the looper until the app has started that class, then opens it and waits for
		// its list reply.
		MerchantCheckAndRecordActivity check = (MerchantCheckAndRecordActivity) MerchantKit.next(MerchantCheckAndRecordActivity.class);
		ListView list = (ListView) check.findViewById(ViewIds.lv_check_list);
		// The seed holds exactly one pending application for this shop; rows() drops header and
		// footer views so only adapter items count.
		assertEquals(1, MerchantKit.rows(list));
		View row = AgentUi.row(list, 0);
		assertTrue(RoleSupport.texts(row).contains("冯小二 | 申请加入"));

		// Accept sends the request and settle() waits for the reply; the assertions then read the
		// back-end store, so they check what was saved and not only what the screen shows.
		row.findViewById(ViewIds.bt_item_cb_cc_accept).performClick();
		MerchantKit.settle();
		// Applicant 10011 now has type 5, the clerk type home() also gives 10005, with the
		// merchant as its parent.
		assertEquals("5", MerchantKit.user("10011").getString("type"));
		assertEquals("10004", MerchantKit.user("10011").getString("parentCustId"));
		// With its only application handled, the list is empty and the empty-state view
		// ll_space_search shows.
		assertEquals(0, MerchantKit.rows(list));
		assertEquals(View.VISIBLE, check.findViewById(ViewIds.ll_space_search).getVisibility());

		// The same activity opened from 审核记录 runs with adapterType record, as the link table
		// checks, and the handled application is expected in row 0.
		home.findViewById(ViewIds.tv_check_record).performClick();
		MerchantCheckAndRecordActivity records = (MerchantCheckAndRecordActivity) MerchantKit.next(MerchantCheckAndRecordActivity.class);
		ListView recordList = (ListView) records.findViewById(ViewIds.lv_check_list);
		assertEquals("审核记录", ((TextView) records.findViewById(ViewIds.bar_text)).getText().toString());
		assertTrue(RoleSupport.texts(AgentUi.row(recordList, 0)).contains("冯小二 | 已通过"));
	}

	/** Refusing asks for a reason on the refuse screen; the application is then refused with it and recorded as 已拒绝. */
	@Test
	public void refusingAClerkSendsTheReason() throws Exception {
		MerchantHomeActivity home = MerchantKit.home();
		home.findViewById(ViewIds.tv_check_clerk).performClick();
		MerchantCheckAndRecordActivity check = (MerchantCheckAndRecordActivity) MerchantKit.next(MerchantCheckAndRecordActivity.class);
		// Refuse does not go to the back end at once; it starts ClerkBossRefuseActivity to collect
		// a reason first.
		AgentUi.row((ListView) check.findViewById(ViewIds.lv_check_list), 0).findViewById(ViewIds.bt_item_cb_cc_refuse).performClick();
		ClerkBossRefuseActivity refuse = (ClerkBossRefuseActivity) MerchantKit.next(ClerkBossRefuseActivity.class);
		((EditText) refuse.findViewById(ViewIds.et_check_refuse)).setText("资料不全");
		// The title bar's right text submits the typed reason.
		refuse.findViewById(ViewIds.bar_right_tv).performClick();
		MerchantKit.settle();
		// Application 70002 is the one in row 0; its engSt becomes -2 and the typed reason is
		// stored as engMsg.
		assertEquals("-2", MerchantKit.row("engagements", "engId", "70002").getString("engSt"));
		assertEquals("资料不全", MerchantKit.row("engagements", "engId", "70002").getString("engMsg"));
		// The applicant keeps type 0, so refusing leaves that user outside the shop.
		assertEquals("0", MerchantKit.user("10011").getString("type"));

		home.findViewById(ViewIds.tv_check_record).performClick();
		MerchantCheckAndRecordActivity records = (MerchantCheckAndRecordActivity) MerchantKit.next(MerchantCheckAndRecordActivity.class);
		assertTrue(RoleSupport.texts(AgentUi.row((ListView) records.findViewById(ViewIds.lv_check_list), 0)).contains("冯小二 | 已拒绝"));
	}
}
