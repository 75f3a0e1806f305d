/*
 * Robolectric tests for the order list opened from the user tab. openOrders logs in against a
 * reset backend, opens OrderRecordActivity and waits for the three orders of the first tab. Each
 * status tab reloads orderList, and the tests check counts and texts in listView after every
 * switch.
 */
package com.leaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的订单：三个状态tab，待处理订单去分期 */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordTest {

	private OrderRecordActivity orders;

	@Before
	public void openOrders() {
		TestBackend.start();
		TestBackend.reset();
		TestLogin.login().findViewById(R.id.rl_02).performClick();
		orders = Ui.open(OrderRecordActivity.class);
		TestLogin.idleUntil(() -> orders.orderList.size() == 3);
	}

	@Test
	public void tabsFilterByStatusAndAPendingOrderGoesToInstalment() {
		assertTrue(Ui.texts(orders.listView).contains("订单号:O40004"));
		orders.findViewById(R.id.cb_or_title3).performClick();
		// Tab 3 has no orders and shows the 暂无此项记录 placeholder.
		TestLogin.idleUntil(() -> Ui.texts(orders.listView).contains("暂无此项记录"));
		orders.findViewById(R.id.cb_or_title2).performClick();
		TestLogin.idleUntil(() -> orders.orderList.size() == 2);
		// Tab 2 holds two orders and leaves out the pending O40004.
		assertTrue(!Ui.texts(orders.listView).contains("O40004"));
		orders.findViewById(R.id.cb_or_title1).performClick();
		TestLogin.idleUntil(() -> orders.orderList.size() == 3);
		// 去签合同 is the action on the pending order; it starts FenqiPayOrderActivity with that order
		// in data.
		View pay = Ui.withText(orders.listView, "去签合同");
		pay.performClick();
		Intent instalment = TestLogin.nextStarted("com.leaf.huafei.FenqiPayOrderActivity");
		assertTrue(instalment.getStringExtra("data").contains("O40004"));
	}

	@Test
	public void returningFromTheContractReloadsTheTabWithoutDuplicates() {
		orders.findViewById(R.id.cb_or_title2).performClick();
		TestLogin.idleUntil(() -> orders.orderList.size() == 2);
		// onActivityResult is called directly with request code 666: orderList is emptied at once
		// and the tab reloads, and exactly 2 afterwards shows the old rows were not kept alongside
		// the reloaded ones.
		orders.onActivityResult(666, 0, null);
		assertEquals(0, orders.orderList.size());
		TestLogin.idleUntil(() -> orders.orderList.size() > 0);
		assertEquals(2, orders.orderList.size());
		assertTrue(!Ui.texts(orders.listView).contains("O40004"));
	}
}
