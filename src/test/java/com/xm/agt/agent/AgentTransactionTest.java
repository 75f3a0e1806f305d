/*
 * Robolectric tests of the agent's trade summary. One test drills from a merchant's summary row
 * into its orders and then one order's detail. The other two narrow the summary to a single
 * merchant, once through the search box and once through the filter popup. Every test enters the
 * agent home the same way, opens the summary and waits for its two merchant rows before acting.
 */
package com.xm.agt.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.leaf.activity.Ui;
import com.xm.agt.AgentUi;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** 代理商交易明细：按商户汇总、搜索，一个商户的订单，订单详情 */
@RunWith(RobolectricTestRunner.class)
public class AgentTransactionTest {

	/** The data row of list whose texts contain text. */
	private static View rowWith(ListView list, String text) {
		// getAdapter returns the wrapped adapter, which also counts header and footer views, so
		// those are subtracted. With one header, one footer and two shops the count is 4, and the
		// loop checks indices 0 and 1. If no row matches, the test fails rather than getting null.
		for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
			View row = AgentUi.row(list, i);
			if (Ui.texts(row).contains(text))
				return row;
		}
		throw new AssertionError("no row shows " + text);
	}

	@Test
	public void tradesLeadToAMerchantsOrdersAndAnOrder() {
		Activity home = AgentUi.enter(AgentReviewTest.AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		home.findViewById(ViewIds.ll_history_turnover).performClick();
		Activity trades = AgentUi.open("com.xm.agt.agent.AgentTransactionDetailActivity");
		ListView list = (ListView) trades.findViewById(ViewIds.xl_merchant_list);
		AgentUi.waitForRows(list, 2);
		View shop = rowWith(list, "示例数码店");
		// Row texts are joined with a bar after each one. The shop's row must show its earnings of
		// 4.40 and its 8 orders.
		assertTrue(Ui.texts(shop).contains("收益(元)|4.40|订单数|8|"));
		shop.findViewById(ViewIds.ll_item).performClick();

		Activity orders = AgentUi.open("com.xm.agt.agent.MerchantTransListOfAgentActivity");
		ListView orderList = (ListView) orders.findViewById(ViewIds.xl_merchant_transaction_list);
		// Waits for the same 8 orders that the summary row counted.
		AgentUi.waitForRows(orderList, 8);
		assertTrue(AgentUi.texts(orders).contains("示例数码店|"));
		rowWith(orderList, "F32000").findViewById(ViewIds.ll_item).performClick();

		Activity order = AgentUi.open("com.xm.agt.agent.AgentOrderDetailActivity");
		AgentUi.waitFor(order, "F32000");
		String shown = AgentUi.texts(order);
		assertTrue(shown, shown.contains("F32000|结算中|") && shown.contains("分期数|6|"));
		// Fails if any amount carries three or more decimals, such as 4.400. The (?s) flag lets
		// the match run across line breaks in the joined texts.
		assertFalse("amounts in whole fen: " + shown, shown.matches("(?s).*\\d\\.\\d{3}.*"));
	}

	@Test
	public void searchNarrowsTheTradesByName() {
		Activity home = AgentUi.enter(AgentReviewTest.AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		home.findViewById(ViewIds.ll_history_turnover).performClick();
		Activity trades = AgentUi.open("com.xm.agt.agent.AgentTransactionDetailActivity");
		final ListView list = (ListView) trades.findViewById(ViewIds.xl_merchant_list);
		AgentUi.waitForRows(list, 2);
		((EditText) trades.findViewById(ViewIds.et_merchant_research)).setText("便利");
		// The search runs after the text change, so the test idles until exactly one data row
		// remains, headers and footers excluded.
		TestLogin.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
		assertEquals("示例便利店", Ui.texts(AgentUi.row(list, 0)).split("\\|")[0]);
	}

	@Test
	public void filterNarrowsTheTradesByName() {
		Activity home = AgentUi.enter(AgentReviewTest.AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		home.findViewById(ViewIds.ll_history_turnover).performClick();
		Activity trades = AgentUi.open("com.xm.agt.agent.AgentTransactionDetailActivity");
		final ListView list = (ListView) trades.findViewById(ViewIds.xl_merchant_list);
		AgentUi.waitForRows(list, 2);
		trades.findViewById(ViewIds.bar_right_tv).performClick(); // 筛选
		// The filter opens as a popup window, taken from the shadow application as the most recent
		// one shown.
		View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertTrue(Ui.texts(filter).contains("商户名称|"));
		((EditText) filter.findViewById(com.zenbedor.publib.ViewIds.desEt03)).setText("数码");
		filter.findViewById(com.zenbedor.publib.ViewIds.sure).performClick();
		TestLogin.idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
		assertTrue(Ui.texts(AgentUi.row(list, 0)).startsWith("示例数码店|"));
	}
}
