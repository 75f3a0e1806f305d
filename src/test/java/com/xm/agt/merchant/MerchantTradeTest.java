package com.xm.agt.merchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xm.agt.AgentUi;
import com.xm.agt.RoleSupport;
import com.xm.res.ViewIds;

import java.time.LocalDate;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Transactions of the merchant's shops and staff, and one clerk's orders (job 6). */
@RunWith(RobolectricTestRunner.class)
public class MerchantTradeTest {

	@After
	public void close() {
		MerchantKit.closeAll();
	}

	static MerchantTransactionActivity trades() {
		MerchantHomeActivity home = MerchantKit.home();
		home.findViewById(ViewIds.ll_history_turnover).performClick();
		return (MerchantTransactionActivity) MerchantKit.next(MerchantTransactionActivity.class);
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The clerk 孙店员's orders, opened from his row in the trades. */
	static ClerkTransOrderListActivity clerkOrders(MerchantTransactionActivity trades) {
		ListView list = (ListView) trades.findViewById(ViewIds.xl_clerk_list);
		int clerk = -1;
		for (int i = 0; i < MerchantKit.rows(list); i++)
			if (RoleSupport.texts(AgentUi.row(list, i)).startsWith("孙店员 | "))
				clerk = i;
		AgentUi.row(list, clerk).findViewById(ViewIds.ll_item).performClick();
		return (ClerkTransOrderListActivity) MerchantKit.next(ClerkTransOrderListActivity.class);
	}

	/** The trades by shop and staff, the head store first; a row opens that clerk's orders, which the filter button filters. */
	@Test
	public void tradesListShopsAndOpenAClerksOrders() throws Exception {
		MerchantTransactionActivity trades = trades();
		ListView list = (ListView) trades.findViewById(ViewIds.xl_clerk_list);
		assertTrue(RoleSupport.texts(AgentUi.row(list, 0)).startsWith("示例数码店 | "));
		ClerkTransOrderListActivity orders = clerkOrders(trades);
		assertEquals("孙店员", ((TextView) orders.findViewById(ViewIds.bar_text)).getText().toString());
		JSONArray all = MerchantKit.table("trades");
		int his = 0;
		for (int i = 0; i < all.length(); i++)
			if ("10005".equals(all.getJSONObject(i).getString("srcCustId")))
				his++;
		ListView orderList = (ListView) orders.findViewById(ViewIds.xl_merchant_transaction_list);
		assertEquals(Math.min(his, 10), MerchantKit.rows(orderList));

		orders.findViewById(ViewIds.bar_right_tvshape).performClick();
		assertTrue("the filter opens", popup() != null && popup().isShowing());
		popup().getContentView().findViewById(ViewIds.sure).performClick();
		MerchantKit.settle();
		assertFalse(popup() != null && popup().isShowing());
		assertEquals(Math.min(his, 10), MerchantKit.rows(orderList));
	}

	/** The end date turned on the date picker's wheels reaches the query: only the clerk's orders up to that day stay. */
	@Test
	public void filterKeepsOrdersUpToThePickedEndDate() throws Exception {
		ClerkTransOrderListActivity orders = clerkOrders(trades());
		orders.findViewById(ViewIds.bar_right_tvshape).performClick();
		View filter = popup().getContentView();
		filter.findViewById(ViewIds.desTV02).performClick();
		View picker = popup().getContentView();
		assertEquals("选择结束时间", ((TextView) picker.findViewById(ViewIds.title)).getText().toString());
		LocalDate end = LocalDate.now().minusDays(4);
		// each wheel has two blank rows on top, so the row at the top is the one two above the picked one
		((ListView) picker.findViewById(ViewIds.lv_year)).setSelection(end.getYear() - 1950);
		((ListView) picker.findViewById(ViewIds.lv_month)).setSelection(end.getMonthValue() - 1);
		((ListView) picker.findViewById(ViewIds.lv_day)).setSelection(end.getDayOfMonth() - 1);
		MerchantKit.settle();
		ListView days = (ListView) picker.findViewById(ViewIds.lv_day);
		View day = days.getChildAt(2);
		assertEquals(end.getDayOfMonth() + "日", ((TextView) day).getText().toString());
		int middle = (day.getTop() + day.getBottom()) / 2;
		assertTrue("the picked day sits in the wheel's middle band", middle > days.getHeight() * 2 / 5 && middle < days.getHeight() * 3 / 5);
		picker.findViewById(ViewIds.sure).performClick();
		assertEquals(end.getYear() + "年" + end.getMonthValue() + "月" + end.getDayOfMonth() + "日",
				((TextView) filter.findViewById(ViewIds.desTV02)).getText().toString());
		filter.findViewById(ViewIds.sure).performClick();
		MerchantKit.settle();
		JSONArray all = MerchantKit.table("trades");
		int upToEnd = 0;
		for (int i = 0; i < all.length(); i++)
			if ("10005".equals(all.getJSONObject(i).getString("srcCustId"))
					&& all.getJSONObject(i).getString("crtTm").compareTo(end.plusDays(1).toString()) < 0)
				upToEnd++;
		assertTrue(upToEnd > 0);
		assertEquals(upToEnd, MerchantKit.rows((ListView) orders.findViewById(ViewIds.xl_merchant_transaction_list)));
	}

	/** Turning the month wheel, then the year wheel, puts the day wheel back on 1日 each time; the picked date says so. */
	@Test
	public void turningMonthOrYearPutsTheDayOnTheFirst() {
		ClerkTransOrderListActivity orders = clerkOrders(trades());
		orders.findViewById(ViewIds.bar_right_tvshape).performClick();
		View filter = popup().getContentView();
		filter.findViewById(ViewIds.desTV02).performClick();
		View picker = popup().getContentView();
		ListView days = (ListView) picker.findViewById(ViewIds.lv_day);
		MerchantKit.settle();
		// the wheels start on today; the day's picked row is the one two below its top one
		MerchantKit.turn(ViewIds.lv_month, 0); // towards 1月
		assertEquals("1日", ((TextView) days.getChildAt(2)).getText().toString());
		ListView years = (ListView) picker.findViewById(ViewIds.lv_year);
		MerchantKit.turn(ViewIds.lv_year, years.getFirstVisiblePosition() + 2); // two years on
		assertEquals("1日", ((TextView) days.getChildAt(2)).getText().toString());
		picker.findViewById(ViewIds.sure).performClick();
		String picked = ((TextView) filter.findViewById(ViewIds.desTV02)).getText().toString();
		assertTrue(picked, picked.startsWith((LocalDate.now().getYear() + 2) + "年") && picked.endsWith("月1日"));
		filter.findViewById(ViewIds.sure).performClick(); // closes the filter, which is kept across screens while it shows
		MerchantKit.settle();
	}

	/** The filter's region, turned to 广东省 / 深圳市 / 南山区, reaches the query: only the shops in 南山区 stay. */
	@Test
	public void filterKeepsThePickedRegion() throws Exception {
		MerchantTransactionActivity trades = trades();
		ListView list = (ListView) trades.findViewById(ViewIds.xl_clerk_list);
		assertTrue(MerchantKit.rows(list) > 3);
		trades.findViewById(ViewIds.bar_right_tv).performClick();
		View filter = popup().getContentView();
		filter.findViewById(ViewIds.desTV04).performClick();
		MerchantKit.settle();
		// the wheels rest on 广东省 珠海市 金湾区 平沙镇, each reading the row two below its top one; a turn refills the wheels right of it
		MerchantKit.turn(ViewIds.city, 2); // 深圳市
		MerchantKit.turn(ViewIds.area, 2); // 南山区
		MerchantKit.turn(ViewIds.township, 0); // --空--, no town
		MerchantKit.pick("确定");
		assertEquals("广东省深圳市南山区", ((TextView) filter.findViewById(ViewIds.desTV04)).getText().toString());
		filter.findViewById(ViewIds.sure).performClick();
		MerchantKit.settle();
		// the head store's (南山区) and its clerk's and cashier's, not the branch's (44002, 宝安区)
		assertEquals(3, MerchantKit.rows(list));
		assertFalse(RoleSupport.texts(list).contains("示例数码店分店"));
	}

	/** The search by name starts again at the first page: after loading more, a search shows only its matches. */
	@Test
	public void searchStartsAtTheFirstPage() {
		MerchantTransactionActivity trades = trades();
		ListView list = (ListView) trades.findViewById(ViewIds.xl_clerk_list);
		// where a load-more leaves it (the seed's shop has too few rows for a second page)
		trades.firstResult = 10;
		((EditText) trades.findViewById(ViewIds.et_cherk_sreach)).setText("孙店员");
		MerchantKit.settle();
		assertEquals("the head store and the clerk", 2, MerchantKit.rows(list));
		assertTrue(RoleSupport.texts(AgentUi.row(list, 1)).startsWith("孙店员 | "));
	}
}
