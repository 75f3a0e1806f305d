/*
 * Drives the clerk's withdrawal screen. open logs in as CLERK, taps the withdraw entry and waits
 * until the available balance reads "100.0元". withdraw types an amount, taps 下一步, enters the pin
 * on the pad and waits for a toast. Each test then checks the toast and acctAvlBal of the users
 * row 10005, which the figures show is kept in cents: 10000 before, 7000 after withdrawing 30, and
 * 9971 after withdrawing 0.29.
 */
package com.xm.agt.temp.consume;

import static com.xm.agt.RoleSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.leaf.activity.Ui;
import com.xm.agt.RoleSupport;
import com.xm.agt.clerk.activity.ClerkHomeActivity;
import com.xm.res.ViewIds;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 提现: 余额、绑定的银行卡、金额、交易密码; "记录"打开账目。 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

	@After
	public void leave() {
		RoleSupport.leave();
	}

	/** The clerk's withdrawal screen with its balance loaded. */
	static CzTxFragmentActivity open() {
		ClerkHomeActivity home = enter(CLERK, ClerkHomeActivity.class);
		click(home, ViewIds.rl_go_withdraw_cash);
		CzTxFragmentActivity screen = next(CzTxFragmentActivity.class);
		// Waiting for the loaded balance matters because the amount checks compare against it.
		TestLogin.idleUntil(() -> text(screen, R.id.tv_zhanghuye_ketixian).equals("100.0元"));
		return screen;
	}

	static String text(CzTxFragmentActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Types the amount, taps 下一步 and enters the trade password on the shuffled pad. */
	static void withdraw(CzTxFragmentActivity screen, String amount, String password) {
		((EditText) screen.findViewById(R.id.et_money)).setText(amount);
		screen.findViewById(R.id.bt_next).performClick();
		Ui.typePin(password);
		// The wait ends on any toast, so callers reset ShadowToast first to keep an earlier toast
		// from ending it.
		TestLogin.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void clerkWithdrawsToTheBoundCard() throws Exception {
		CzTxFragmentActivity screen = open();
		assertEquals("中国工商银行", text(screen, R.id.tx_bankcard_bankname));
		assertEquals("尾号0005", text(screen, R.id.tx_bankcard_lastno));
		// Clears toasts shown while loading, so the wait inside withdraw ends on this withdrawal's
		// toast.
		ShadowToast.reset();
		withdraw(screen, "30", "123456");
		assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertEquals(7000, row("users", "custId", "10005").getLong("acctAvlBal"));
	}

	@Test
	public void aWrongTradePasswordOrTooLargeAnAmountWithdrawsNothing() throws Exception {
		CzTxFragmentActivity screen = open();
		ShadowToast.reset();
		withdraw(screen, "30", "654321");
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.et_money)).setText("100.01");
		screen.findViewById(R.id.bt_next).performClick();
		assertEquals("提现金额应小于账户可用余额！", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.et_money)).setText(".");
		screen.findViewById(R.id.bt_next).performClick();
		assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
		assertEquals(10000, row("users", "custId", "10005").getLong("acctAvlBal"));
	}

	@Test
	public void centsAreWithdrawnExactly() throws Exception {
		CzTxFragmentActivity screen = open();
		ShadowToast.reset();
		withdraw(screen, "0.29", "123456");
		assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
		// 0.29 comes off as exactly 29 cents: 10000 − 29 = 9971.
		assertEquals(9971, row("users", "custId", "10005").getLong("acctAvlBal"));
	}

	@Test
	public void recordOpensTheAccountRecords() {
		CzTxFragmentActivity screen = open();
		screen.findViewById(R.id.backtitletext_text).performClick();
		// The 记录 title text starts OrderRecordActivity with FLAG_TYPE 2.
		assertEquals(2, TestLogin.nextStarted("com.leaf.activity.OrderRecordActivity").getIntExtra("FLAG_TYPE", 0));
	}
}
