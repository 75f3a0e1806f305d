/*
 * Robolectric tests of the shop manager role: the home figures, listing and deleting clerks, and
 * one clerk's trades leading to the order detail and the audit screens. The last test covers
 * today's trades and their search. Each screen is reached by clicking on the current one and
 * taking the started activity with next. Results are checked on the lists and on the backend user
 * rows, and leave runs after each test.
 */
package com.xm.agt.clerkboss;

import static com.xm.agt.RoleSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.RoleSupport;
import com.xm.agt.agent.AgentOrderDetailActivity;
import com.xm.res.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 店长: 首页、店员管理与删除、一个店员的订单、订单详情与审核、交易明细。 */
@RunWith(RobolectricTestRunner.class)
public class ShopManagerTest {

	@After
	public void leave() {
		RoleSupport.leave();
	}

	static int rows(ListView list) {
		// A list with no adapter yet counts as empty instead of failing. Otherwise, header and
		// footer views are left out of the count.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void homeThenDeletingAllClerksEmptiesTheList() throws Exception {
		CherkBossHomeActivity home = enter(SHOP_MANAGER, CherkBossHomeActivity.class);
		assertTrue(texts(home.getWindow().getDecorView()).startsWith("示例数码店分店"));
		assertEquals("10.00", ((TextView) home.findViewById(ViewIds.tv_today_turnover)).getText().toString());

		click(home, ViewIds.tv_my_manage_text);
		ClerkBossClerkManagerActivity manager = next(ClerkBossClerkManagerActivity.class);
		assertEquals(1, rows(manager.staffListView));
		assertTrue(texts(row(manager.staffListView, 0)), texts(row(manager.staffListView, 0)).startsWith("李收银 | 收银员 | 13800000006"));

		click(manager, ViewIds.bar_right_iv);
		ClerkBossDeleteClerkActivity delete = next(ClerkBossDeleteClerkActivity.class);
		// Selecting all and deleting removes the only clerk. The list empties and that user's type
		// becomes "0".
		click(delete, ViewIds.bar_right_tv); // 全选
		click(delete, ViewIds.bt_cb_cm_delete);
		assertEquals(0, rows(delete.staffList));
		assertEquals("0", row("users", "custId", "10006").getString("type"));
	}

	@Test
	public void deletingWithNothingTickedAsksForAClerk() throws Exception {
		CherkBossHomeActivity home = enter(SHOP_MANAGER, CherkBossHomeActivity.class);
		click(home, ViewIds.tv_my_manage_text);
		click(next(ClerkBossClerkManagerActivity.class), ViewIds.bar_right_iv);
		ClerkBossDeleteClerkActivity delete = next(ClerkBossDeleteClerkActivity.class);
		click(delete, ViewIds.bt_cb_cm_delete);
		assertEquals("请选择店员", ShadowToast.getTextOfLatestToast());
		// Deleting with nothing ticked only toasts, and the user's type stays "6".
		assertEquals("6", row("users", "custId", "10006").getString("type"));
	}

	@Test
	public void aClerksTradesOrderDetailAndReview() {
		CherkBossHomeActivity home = enter(SHOP_MANAGER, CherkBossHomeActivity.class);
		click(home, ViewIds.tv_my_manage_text);
		ClerkBossClerkManagerActivity manager = next(ClerkBossClerkManagerActivity.class);
		// Uses the list's own item click, unlike the inner ll_item click below.
		manager.staffListView.performItemClick(row(manager.staffListView, 0), 0, 0);
		ClerkBossClerkTradeActivity trades = next(ClerkBossClerkTradeActivity.class);
		ListView list = (ListView) trades.findViewById(ViewIds.lv_clerkboss_ct);
		assertEquals(4, rows(list));
		View order = row(list, 0);
		assertTrue(texts(order), texts(order).startsWith("F32000"));

		// 有分期的订单打开分润详情
		order.findViewById(ViewIds.ll_item).performClick();
		AgentOrderDetailActivity detail = next(AgentOrderDetailActivity.class);
		assertEquals("F32000", ((TextView) detail.findViewById(ViewIds.tv_cb_order_ordernum)).getText().toString());

		// 列表项: 订单详情 (占位) -> 审核店员
		list.performItemClick(order, 0, 0);
		ClerkBossOrderDetailActivity placeholder = next(ClerkBossOrderDetailActivity.class);
		click(placeholder, ViewIds.ll_cb_orderdetail);
		ClerkBossCheckClerkActivity review = next(ClerkBossCheckClerkActivity.class);
		ListView clerks = (ListView) review.findViewById(ViewIds.lv_clerkboss_cc);
		assertEquals(3, rows(clerks));
		// Rows awaiting audit show their approve/reject area. The records screen reuses the row
		// layout but hides that area.
		assertEquals(View.VISIBLE, row(clerks, 0).findViewById(ViewIds.rl_item_cb_cc_rorc).getVisibility());
		// 审核记录 (应用中没有入口): 同样的行, 没有通过/拒绝
		ClerkBossCheckRecordActivity records = Robolectric.buildActivity(ClerkBossCheckRecordActivity.class).setup().get();
		ListView done = (ListView) records.findViewById(ViewIds.lv_clerkboss_cc);
		assertEquals(View.GONE, row(done, 0).findViewById(ViewIds.rl_item_cb_cc_rorc).getVisibility());
	}

	@Test
	public void todaysTradesByStaffAndSearch() {
		CherkBossHomeActivity home = enter(SHOP_MANAGER, CherkBossHomeActivity.class);
		click(home, ViewIds.ll_today_turnover);
		ClerkBossTradeDetailActivity trades = next(ClerkBossTradeDetailActivity.class);
		assertEquals(1, rows(trades.listView));
		String cashier = texts(row(trades.listView, 1));
		// The row holds the cashier's name and today's 10.00, matching the home figure.
		assertTrue(cashier, cashier.startsWith("李收银") && cashier.contains("10.00"));

		EditText search = (EditText) trades.findViewById(ViewIds.et_clerkboss_research);
		search.setText("孙");
		// Settles after typing so the search has run. A name with no match empties the list and
		// shows the empty-search view.
		settle();
		assertEquals(0, rows(trades.listView));
		assertEquals(View.VISIBLE, trades.findViewById(ViewIds.ll_space_search).getVisibility());
	}
}
