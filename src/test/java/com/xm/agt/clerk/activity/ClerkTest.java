/*
 * Robolectric tests of the clerk role: the profile and leaving the shop, the trade history with
 * paging and a date filter, placing an order and its checks, and an older two-tab order screen
 * that is built directly. Each test enters the clerk home through RoleSupport and clicks an entry.
 * It takes the started screen with next, then checks the screens and the backend rows that
 * RoleSupport reads. leave runs after each test.
 */
package com.xm.agt.clerk.activity;

import static com.xm.agt.RoleSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.RoleSupport;
import com.xm.agt.temp.consume.OrderManagerActivity;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestLogin;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 店员: 首页、个人信息与退出商户、交易明细、下单。 */
@RunWith(RobolectricTestRunner.class)
public class ClerkTest {

	@After
	public void leave() {
		RoleSupport.leave();
	}

	/**
	 * Counts data rows only, because the adapter a ListView returns also counts its header and
	 * footer views.
	 */
	static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static void type(OrderManagerActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void profileThenLeavingTheShop() throws Exception {
		ClerkHomeActivity home = enter(CLERK, ClerkHomeActivity.class);
		assertTrue(texts(home.getWindow().getDecorView()).startsWith("孙店员店员"));
		click(home, ViewIds.bar_right_iv);
		ClerkCashierPersonerMsgActivity profile = next(ClerkCashierPersonerMsgActivity.class);
		assertEquals("店员", ((TextView) profile.findViewById(ViewIds.tv_role)).getText().toString());
		assertEquals("示例数码店", ((TextView) profile.findViewById(ViewIds.tv_the_merchant_role)).getText().toString());
		click(profile, ViewIds.btn_exit_merchant);
		// Leaving the shop sets the clerk's user row type to "0" in the backend.
		assertEquals("0", row("users", "custId", "10005").getString("type"));
	}

	@Test
	public void historyOrdersAndAFilterAfterLoadingMore() {
		ClerkHomeActivity home = enter(CLERK, ClerkHomeActivity.class);
		click(home, ViewIds.ll_history_turnover);
		ClerkTransactionDetailActivity orders = next(ClerkTransactionDetailActivity.class);
		assertEquals(4, rows(orders.listView));
		assertTrue(texts(row(orders.listView, 1)).startsWith("订单编号:F32001"));

		// Calls the pull listener's load-more directly, then waits until the activity's page
		// offset reads 10 before settling.
		new ListPullListener(orders).onLoadMore();
		TestLogin.idleUntil(() -> orders.pageOffset == 10);
		settle();
		String yesterday = LocalDate.now().minusDays(1).toString();
		// Narrows the range to yesterday alone, with the other filter arguments empty and 0. After
		// settling, one order is left.
		new TransactionFilterListener(orders).onRangeSelected(yesterday, yesterday, "", "", "", 0);
		settle();
		assertEquals(1, rows(orders.listView));
	}

	@Test
	public void placingAnOrderForTheShop() throws Exception {
		ClerkHomeActivity home = enter(CLERK, ClerkHomeActivity.class);
		click(home, ViewIds.tv_scan_code);
		OrderManagerActivity order = next(OrderManagerActivity.class);
		type(order, ViewIds.goods_name, "手机壳");
		type(order, ViewIds.goods_type, "A1");
		type(order, ViewIds.goods_num, "2");
		click(order, ViewIds.goods_sure);
		ListView goods = (ListView) order.findViewById(ViewIds.lv_goods_list);
		// The goods row joins name, type and count (shown as x2) with spaced bars.
		assertEquals("手机壳 | A1 | x2 | ", texts(row(goods, 0)));
		type(order, ViewIds.goods_money, "25.5");
		click(order, ViewIds.order_sure);
		assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(order.isFinishing());
		JSONObject placed = row("orders", "srcCustId", "10005");
		// The amount is stored in fen, so the 25.5 typed becomes 2550.
		assertEquals("2550", placed.getString("money"));
		assertEquals("B1001", placed.getString("acctNoOrBusCode"));
		assertEquals("0", placed.getString("status"));
		assertEquals("手机壳", placed.getJSONArray("commpdityInfo").getJSONObject(0).getString("goodsNm"));
	}

	@Test
	public void anOrderNeedsGoodsWithCountsAndAnAmount() throws Exception {
		ClerkHomeActivity home = enter(CLERK, ClerkHomeActivity.class);
		click(home, ViewIds.tv_scan_code);
		OrderManagerActivity order = next(OrderManagerActivity.class);
		// The checks run in this order. An amount with no goods is refused first, then a goods
		// line with count 0, then an amount of 0 once a goods line exists. None of these writes an
		// order row.
		type(order, ViewIds.goods_money, "10");
		click(order, ViewIds.order_sure);
		assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());
		type(order, ViewIds.goods_name, "手机壳");
		type(order, ViewIds.goods_num, "0");
		click(order, ViewIds.goods_sure);
		assertEquals("请填写商品名称和数量", ShadowToast.getTextOfLatestToast());
		type(order, ViewIds.goods_num, "1");
		click(order, ViewIds.goods_sure);
		type(order, ViewIds.goods_money, "0");
		click(order, ViewIds.order_sure);
		assertEquals("请输入订单金额", ShadowToast.getTextOfLatestToast());
		assertNull(row("orders", "srcCustId", "10005"));
	}

	@Test
	public void pushOrderPlaceholderSwapsTabsAndAsksForTheAmount() {
		// 下单 (两个页签的旧版本; 应用中没有入口)
		ClerkPushOrderActivity push = Robolectric.buildActivity(ClerkPushOrderActivity.class).setup().get();
		ListView scanned = (ListView) push.findViewById(ViewIds.lv_goods_list);
		assertEquals(3, scanned.getAdapter().getCount());
		click(push, ViewIds.rl_fill_in);
		// Idles the main looper so the tab switch from the fill-in tap has run before its name
		// field is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(push.findViewById(ViewIds.et_commodity_name));
		click(push, ViewIds.tv_confirm_order);
		assertTrue(push.isFinishing());
		ClerkInputGoodsMoneyActivity amount = next(ClerkInputGoodsMoneyActivity.class);
		// The amount screen receives the same three goods that the first screen listed.
		assertEquals(3, ((ListView) amount.findViewById(ViewIds.lv_goods_list)).getAdapter().getCount());
		click(amount, ViewIds.tv_confirm_order);
		assertTrue(amount.isFinishing());
	}
}
