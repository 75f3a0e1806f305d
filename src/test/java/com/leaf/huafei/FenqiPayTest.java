package com.leaf.huafei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.SuperPaymentActivity;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.leaf.activity.OrderRecordActivity;
import com.leaf.activity.WebviewActivity;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.leaf.activity.Ui;
import com.yx.CreditMate.TestLogin;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 分期付款 and 交易记录: the order list, an order's instalment from its row, and an order pushed to the user. */
@RunWith(RobolectricTestRunner.class)
public class FenqiPayTest {

	@BeforeClass
	public static void backend() {
		TestBackend.start();
	}

	@After
	public void reset() {
		TestLogin.disconnect();
		TestBackend.reset();
	}

	/** The "me" tab of the home screen. */
	static Activity meTab() {
		Activity home = TestLogin.login();
		// payment results and orders come by push: wait until the push connection is up
		Ui.awaitPushes(home);
		RadioGroup tabs = (RadioGroup) home.findViewById(R.id.radiogroup);
		tabs.getChildAt(1).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return home;
	}

	static OrderRecordActivity orders() {
		Activity home = meTab();
		home.findViewById(R.id.rl_02).performClick();
		final OrderRecordActivity orders = Robolectric.buildActivity(OrderRecordActivity.class,
				TestLogin.nextStarted(OrderRecordActivity.class.getName())).setup().get();
		TestLogin.idleUntil(() -> texts(orders.getWindow().getDecorView(), "订单号:O40004").size() == 1);
		return orders;
	}

	static ArrayList<View> texts(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	static View text(Activity a, String text) {
		ArrayList<View> found = texts(a.getWindow().getDecorView(), text);
		assertEquals(text, 1, found.size());
		return found.get(0);
	}

	static View popupText(String text) {
		View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ArrayList<View> found = texts(root, text);
		assertEquals(text, 1, found.size());
		return found.get(0);
	}

	static void choose(AdapterView<?> grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The list row that shows the given order number. */
	static View recordRow(Activity orders, String flowNo) {
		View v = text(orders, "订单号:" + flowNo);
		while (!(v.getParent() instanceof AdapterView))
			v = (View) v.getParent();
		return v;
	}

	static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Trade records: each row's kind and state; an unfinished loan order offers 去签合同. */
	@Test
	public void recordsShowKindAndState() {
		OrderRecordActivity orders = orders();
		View topUp = recordRow(orders, "T90002");
		assertEquals("充值话费", rowText(topUp, R.id.tv_tr_item_consumeType));
		assertEquals("交易成功", rowText(topUp, R.id.tv_tr_item_status));
		assertEquals("总金额:50.0", rowText(topUp, R.id.tv_tr_item_allmoney));
		assertEquals(View.GONE, topUp.findViewById(R.id.rl_tr_item_cporder).getVisibility());
		View loan = recordRow(orders, "O40004");
		assertEquals("借款", rowText(loan, R.id.tv_tr_item_consumeType));
		assertEquals("未完成", rowText(loan, R.id.tv_tr_item_status));
		assertEquals("去签合同", rowText(loan, R.id.bt_tr_item_topay));
		assertEquals(View.INVISIBLE, loan.findViewById(R.id.bt_tr_item_cancleorder).getVisibility());
	}

	/** An unfinished order from the records: down payment by bank card (paid by the server, pushed), then the instalment and its e-sign page. */
	@Test
	public void orderInstalmentByCard() {
		OrderRecordActivity orders = orders();
		text(orders, "去签合同").performClick();
		final FenqiPayOrderActivity pay = Robolectric.buildActivity(FenqiPayOrderActivity.class,
				TestLogin.nextStarted(FenqiPayOrderActivity.class.getName())).setup().get();
		TestLogin.idleUntil(() -> pay.myAdapter1 != null && pay.data != null);
		assertEquals("订单号：O40004", text(pay, R.id.order_01));
		choose(pay.order_grid01, 0);
		choose(pay.order_grid02, 0);
		assertEquals("支付金额:￥130.8", text(pay, R.id.pay_01));
		assertEquals("月供：￥367.56", text(pay, R.id.order_hm));
		pay.findViewById(R.id.pay_03).performClick();
		popupText("银行卡支付").performClick();
		Ui.typePin("123456");
		// the push (paid) and the request's answer (which keeps the chosen term) come in either order
		TestLogin.idleUntil(() -> pay.flag_success && pay.modCd_final != null);
		assertEquals("已支付成功", text(pay, R.id.pay_03));
		((CheckBox) pay.findViewById(R.id.cb)).setChecked(true);
		pay.findViewById(R.id.sure_to).performClick();
		Ui.typePin("123456");
		final Intent[] sign = new Intent[1];
		TestLogin.idleUntil(() -> (sign[0] = shadowOf(pay).getNextStartedActivity()) != null);
		WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, sign[0]).setup().get();
		web.finish();
		shadowOf(pay).receiveResult(sign[0], shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.findViewById(R.id.sure_to).isEnabled());
		orders.onRefresh();
		TestLogin.idleUntil(() -> rowText(recordRow(orders, "O40004"), R.id.tv_tr_item_status).equals("交易成功"));
	}

	/** A shop's order as the server pushes it when a cashier scans the user's payment code. */
	static final String PUSHED = "{\"type\":\"fukuanma\",\"result\":{\"flowNo\":\"O40005\",\"acctNoOrBusCode\":\"B1001\","
			+ "\"shouCustId\":\"10004\",\"shouName\":\"示例数码店\",\"money\":\"60000\",\"scanType\":\"0\","
			+ "\"commpdityInfo\":[{\"goodsNm\":\"智能手表\",\"goodsModel\":\"W1\",\"goodsNum\":\"1\"}]}}";

	/** The pushed order opens the payment screen; 20% down, 6 terms, the down payment by WeChat through the payment SDK. */
	static FenqiPayActivity payPushedOrderByWechat() {
		meTab();
		TestBackend.push(TestLogin.PHONE, PUSHED);
		final FenqiPayActivity pay = Robolectric.buildActivity(FenqiPayActivity.class,
				TestLogin.nextStarted(FenqiPayActivity.class.getName())).setup().get();
		TestLogin.idleUntil(() -> pay.myAdapter1 != null && pay.data != null);
		assertEquals("收款方：示例数码店", text(pay, R.id.order_02));
		choose(pay.order_grid01, 1);
		choose(pay.order_grid02, 1);
		pay.findViewById(R.id.pay_03).performClick();
		popupText("微信支付").performClick();
		Ui.typePin("123456");
		final Intent[] sdk = new Intent[1];
		TestLogin.idleUntil(() -> (sdk[0] = shadowOf(pay).getNextStartedActivity()) != null);
		SuperPaymentActivity answer = Robolectric.buildActivity(SuperPaymentActivity.class, sdk[0]).setup().get();
		shadowOf(pay).receiveResult(sdk[0], shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		return pay;
	}

	/** The payment SDK answers unpaid: the down payment stays open and the instalment is refused. */
	@Test
	public void pushedOrderDownPaymentUnpaid() {
		FenqiPayActivity pay = payPushedOrderByWechat();
		assertEquals("message : 未支付: 支付服务不可用", ShadowToast.getTextOfLatestToast());
		assertEquals("支付首付", text(pay, R.id.pay_03));
		((CheckBox) pay.findViewById(R.id.cb)).setChecked(true);
		pay.findViewById(R.id.sure_to).performClick();
		assertEquals("请先支付首付", ShadowToast.getTextOfLatestToast());
	}

	/** Test code sets the payment SDK to answer paid: the instalment of what the down payment leaves becomes a loan. */
	@Test
	public void pushedOrderPaidBecomesALoan() {
		SuperPaymentPlugin.setAnswerPaid(true);
		try {
			final FenqiPayActivity pay = payPushedOrderByWechat();
			assertEquals("已支付成功", text(pay, R.id.pay_03));
			((CheckBox) pay.findViewById(R.id.cb)).setChecked(true);
			pay.findViewById(R.id.sure_to).performClick();
			Ui.typePin("123456");
			final Intent[] sign = new Intent[1];
			TestLogin.idleUntil(() -> (sign[0] = shadowOf(pay).getNextStartedActivity()) != null);
			assertEquals(WebviewActivity.class.getName(), sign[0].getComponent().getClassName());
		} finally {
			SuperPaymentPlugin.setAnswerPaid(false);
		}
		final com.leaf.account.AccountActivity account = Robolectric.buildActivity(com.leaf.account.AccountActivity.class).setup().get();
		TestLogin.idleUntil(() -> text(account, R.id.tv_ac_allmoney).equals("3480.00"));
	}
}
