/*
 * Robolectric tests for the agent's home screen: seeded profit and turnover figures, the
 * organization information screen, and a withdrawal paid with the trade password. Each test enters
 * through AgentUi as the agent seed user from AgentReviewTest, which resets the back end first.
 * The withdrawal test opens the withdrawal screen twice, so the second visit reads the balance as
 * the back end now holds it.
 */
package com.xm.agt.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.view.ViewGroup;

import com.xm.agt.AgentUi;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** 代理商首页：收益与交易概况、机构信息、提现 */
@RunWith(RobolectricTestRunner.class)
public class AgentHomeTest {

	/**
	 * Waits for the organization name on screen, which shows the home data has loaded.
	 */
	private static Activity home() {
		Activity home = AgentUi.enter(AgentReviewTest.AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		AgentUi.waitFor(home, "示例代理有限公司");
		return home;
	}

	/** Types the trade password on the pad (its keys are shuffled: a key is found by its digit). */
	private static void typePassword(String digits) {
		PopupWindow pad = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Ids of the ten digit keys; the digit each key shows changes, so the ids alone do not say
		// which digit is pressed.
		int[] keys = { com.zenbedor.publib.ViewIds.bt00, com.zenbedor.publib.ViewIds.bt01, com.zenbedor.publib.ViewIds.bt02,
				com.zenbedor.publib.ViewIds.bt03, com.zenbedor.publib.ViewIds.bt04, com.zenbedor.publib.ViewIds.bt05,
				com.zenbedor.publib.ViewIds.bt06, com.zenbedor.publib.ViewIds.bt07, com.zenbedor.publib.ViewIds.bt08,
				com.zenbedor.publib.ViewIds.bt09 };
		// For each digit, scans the keys for the one labelled with it and clicks that one; a digit
		// with no matching key is skipped without error.
		for (char d : digits.toCharArray())
			for (int key : keys) {
				Button b = (Button) pad.getContentView().findViewById(key);
				if (b.getText().toString().equals(String.valueOf(d))) {
					b.performClick();
					break;
				}
			}
	}

	private static Activity withdrawal(Activity home) {
		home.findViewById(ViewIds.rl_go_withdraw_cash).performClick();
		Activity w = AgentUi.open("com.xm.agt.temp.consume.CzTxFragmentActivity");
		// Waits for a balance ending in ".0元", which appears only once the balance has loaded.
		AgentUi.waitFor(w, ".0元|");
		return w;
	}

	@Test
	public void homeShowsProfitAndTurnover() {
		Activity home = home();
		String shown = AgentUi.texts(home);
		assertTrue(shown, shown.contains("预期总收益：4.40|") && shown.contains("￥2500.00|"));
		// The chart container must hold exactly one child, the drawn graph.
		assertEquals(1, ((ViewGroup) home.findViewById(ViewIds.rl_lineGraphView)).getChildCount());
		home.findViewById(ViewIds.bar_right_iv).performClick();
		Activity record = AgentUi.open("com.xm.agt.agent.MessageActivity");
		AgentUi.waitFor(record, "91440300MA5XXXXX01");
		assertTrue(AgentUi.texts(record).contains("机构信息|"));
	}

	@Test
	public void withdrawalTakesTheAmountFromTheBalance() {
		Activity home = home();
		final Activity w = withdrawal(home);
		assertTrue(AgentUi.texts(w).contains("中国工商银行|尾号0003|"));
		((EditText) w.findViewById(com.yx.CreditMate.R.id.et_money)).setText("100");
		w.findViewById(com.yx.CreditMate.R.id.bt_next).performClick();
		typePassword("123456");
		// The withdrawal screen finishes after the password is accepted.
		TestLogin.idleUntil(w::isFinishing);
		assertEquals("提现成功", AgentUi.toast());
		// Reopening reads the balance again, which must now show 2400.0元.
		Activity again = withdrawal(home);
		assertTrue(AgentUi.texts(again).contains("2400.0元|"));
	}
}
