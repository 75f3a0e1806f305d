/*
 * Robolectric tests of the agent's staff screens, driven through AgentUi. Each test starts from
 * the merchant screen that myMerchants opens. One test reads the office and salesman counts and
 * lists. The other two assign a salesman to an office and a merchant to a salesman, then check the
 * toast and the salesman list. Each screen is reached by a click followed by opening the activity
 * that click started under the given class name, so every click must come before its open call.
 */
package com.xm.agt.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.xm.agt.AgentUi;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 代理商的商户、办事处、业务员；把业务员分给办事处，把商户分给业务员 */
@RunWith(RobolectricTestRunner.class)
public class AgentStaffTest {

	/**
	 * Enters as the agent, taps the merchant entry and waits until the sample shop's name shows,
	 * so callers always get a loaded screen to click from.
	 */
	private static Activity myMerchants() {
		Activity home = AgentUi.enter(AgentReviewTest.AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		home.findViewById(ViewIds.tv_my_merchant).performClick();
		Activity mine = AgentUi.open("com.xm.agt.agent.MyMerchantActivity");
		AgentUi.waitFor(mine, "示例便利店");
		return mine;
	}

	@Test
	public void myMerchantsOfficesAndSalesmen() {
		Activity mine = myMerchants();
		// The screen's texts are joined with a bar after each one, so this checks that one office
		// and one salesman are counted side by side.
		assertTrue(AgentUi.texts(mine).contains("我的办事处|1人|我的业务员|1人|"));
		mine.findViewById(ViewIds.ll_my_office).performClick();
		AgentUi.waitFor(AgentUi.open("com.xm.agt.agent.MyOfficeActivity"), "南山办事处");
		mine.findViewById(ViewIds.ll_my_salesman).performClick();
		Activity salesmen = AgentUi.open("com.xm.agt.agent.MySalemanActivity");
		AgentUi.waitFor(salesmen, "吴业务");
		assertTrue(AgentUi.texts(salesmen).contains("1家商户|"));
	}

	@Test
	public void salesmanIsMovedToAnOffice() {
		Activity mine = myMerchants();
		mine.findViewById(ViewIds.ll_my_salesman).performClick();
		Activity salesmen = AgentUi.open("com.xm.agt.agent.MySalemanActivity");
		AgentUi.waitFor(salesmen, "吴业务");
		// The title bar's right icon opens a popup menu; its first entry starts the assignment.
		salesmen.findViewById(ViewIds.bar_right_iv).performClick();
		AgentUi.popupClick(com.zenbedor.publib.ViewIds.tv01); // 分配

		Activity pick = AgentUi.open("com.xm.agt.agent.DistrubutionSalemanActivity");
		ListView rows = (ListView) pick.findViewById(ViewIds.lv_staff_list);
		AgentUi.waitForRows(rows, 1);
		pick.findViewById(ViewIds.tv_distrubution_staff_confirm).performClick();
		// Confirming before any row is ticked only toasts. Ticking the first row's checkbox lets
		// the same confirm move on to the office choice.
		assertEquals("请选择要分配的业务员！", AgentUi.toast());
		AgentUi.row(rows, 0).findViewById(ViewIds.cb_salesman).performClick();
		pick.findViewById(ViewIds.tv_distrubution_staff_confirm).performClick();

		final Activity offices = AgentUi.open("com.xm.agt.agent.SelectOfficeActivty");
		ListView officeRows = (ListView) offices.findViewById(ViewIds.lv_office_list);
		AgentUi.waitForRows(officeRows, 1);
		AgentUi.row(officeRows, 0).findViewById(ViewIds.ll_item).performClick();
		// Choosing an office finishes that screen. Waiting for this makes sure the assignment
		// answer and its toast have arrived before the assertion.
		TestLogin.idleUntil(offices::isFinishing);
		assertEquals("分配成功！", AgentUi.toast());

		mine.findViewById(ViewIds.ll_my_salesman).performClick();
		// Once its only salesman is moved into an office, the agent's own salesman list shows its
		// empty message.
		AgentUi.waitFor(AgentUi.open("com.xm.agt.agent.MySalemanActivity"), "暂无业务员");
	}

	@Test
	public void merchantIsAssignedToASalesman() {
		Activity mine = myMerchants();
		mine.findViewById(ViewIds.bar_right_tv).performClick(); // 分配
		Activity pick = AgentUi.open("com.xm.agt.office.DistributionMerchantActivity");
		ListView rows = (ListView) pick.findViewById(ViewIds.xl_distribution_merchant_list);
		AgentUi.waitForRows(rows, 1);
		AgentUi.row(rows, 0).findViewById(ViewIds.ll_item).performClick();
		pick.findViewById(ViewIds.tv_distribution_merchant_confirm).performClick();
		AgentUi.popupClick(com.zenbedor.publib.ViewIds.tv01); // 业务员

		final Activity salesmen = AgentUi.open("com.xm.agt.agent.MySalemanActivity");
		ListView salesmanRows = (ListView) salesmen.findViewById(ViewIds.lv_office_list);
		AgentUi.waitForRows(salesmanRows, 1);
		AgentUi.row(salesmanRows, 0).findViewById(ViewIds.rl_radio_button).performClick();
		TestLogin.idleUntil(salesmen::isFinishing);
		assertEquals("分配成功！", AgentUi.toast());

		mine.findViewById(ViewIds.ll_my_salesman).performClick();
		// The salesman showed one merchant in the first test, so this assignment raises the count
		// to two.
		AgentUi.waitFor(AgentUi.open("com.xm.agt.agent.MySalemanActivity"), "2家商户");
	}
}
