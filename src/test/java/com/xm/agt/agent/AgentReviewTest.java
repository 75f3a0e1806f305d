/*
 * Robolectric tests for the agent's review flows: accepting a merchant sends it on to platform
 * review, refusing a merchant records the typed reason, and an office's exit request, once
 * refused, appears in the office review records. Each test starts with AgentUi.enter, which resets
 * the back end; the office test then logs in again with enterAgain, so the agent sees the request
 * the office just made. The review and merchants helpers walk the same path the app uses: a tab on
 * the agent home, then a row on the role selection screen, then the review list it starts.
 */
package com.xm.agt.agent;

import static org.junit.Assert.assertEquals;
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

/** 代理商审核：选择审核对象，审核商户（通过交平台、拒绝写理由），审核记录 */
@RunWith(RobolectricTestRunner.class)
public class AgentReviewTest {

	/**
	 * Package-private so AgentHomeTest can enter as the same seed agent.
	 */
	static final String AGENT = "13800000003";

	/** From the agent's home, 审核 (or 审核记录) then the row (商户, 办事处, 业务员): that review list. */
	private static Activity review(Activity home, int tab, int row, String screen) {
		// The tab either lists pending reviews or review records; both first start the role
		// selection screen.
		home.findViewById(tab).performClick();
		final Activity choose = AgentUi.open("com.xm.agt.agent.CheckRoleSelectActivity");
		choose.findViewById(row).performClick();
		return AgentUi.open(screen);
	}

	/**
	 * Fixes the role row to merchants.
	 */
	private static Activity merchants(Activity home, int tab, String screen) {
		return review(home, tab, ViewIds.ll_my_merchant, screen);
	}

	@Test
	public void acceptedMerchantGoesToThePlatform() {
		Activity home = AgentUi.enter(AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		Activity list = merchants(home, ViewIds.tv_check_merchant, "com.xm.agt.agent.CheckMerchantActivity");
		ListView rows = (ListView) list.findViewById(ViewIds.xl_check_list);
		// Row 0 is the first data row, after any header rows of the list.
		AgentUi.waitForRows(rows, 1);
		View row = AgentUi.row(rows, 0);
		String shown = Ui.texts(row);
		assertTrue(shown, shown.contains("新开便利店|") && shown.contains("|归属：示例代理有限公司|"));
		// Accept on a row opens the detail screen instead of accepting at once.
		row.findViewById(ViewIds.tv_item_accept).performClick();

		final Activity detail = AgentUi.open("com.xm.agt.agent.CheckMerchantDetailActivity");
		AgentUi.waitFor(detail, "91440300MA5XXXXX10");
		assertTrue(AgentUi.texts(detail).contains("待审核|"));
		// The accept on the detail screen is the step that sends the decision; the screen then
		// finishes with a toast.
		detail.findViewById(ViewIds.tv_accept).performClick();
		TestLogin.idleUntil(detail::isFinishing);
		assertEquals("成功！", AgentUi.toast());

		// After accepting, the platform-review tab counts one merchant and the pending tab none.
		list.findViewById(ViewIds.tv_platform_check).performClick();
		AgentUi.waitFor(list, "平台审核中(1)");
		AgentUi.waitForRows(rows, 1);
		assertTrue(AgentUi.texts(list).contains("待审核(0)"));
		assertTrue(Ui.texts(AgentUi.row(rows, 0)).contains("新开便利店"));
	}

	@Test
	public void refusedMerchantIsRecordedWithTheReason() {
		Activity home = AgentUi.enter(AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		Activity list = merchants(home, ViewIds.tv_check_merchant, "com.xm.agt.agent.CheckMerchantActivity");
		ListView rows = (ListView) list.findViewById(ViewIds.xl_check_list);
		AgentUi.waitForRows(rows, 1);
		// Refuse opens a screen that asks for the reason; its title-bar button sends it.
		AgentUi.row(rows, 0).findViewById(ViewIds.tv_item_refuse).performClick();
		final Activity refuse = AgentUi.open("com.xm.agt.clerkboss.ClerkBossRefuseActivity");
		((EditText) refuse.findViewById(ViewIds.et_check_refuse)).setText("营业执照不清晰");
		refuse.findViewById(ViewIds.bar_right_tv).performClick();
		TestLogin.idleUntil(refuse::isFinishing);

		// The records tab with the merchants row opens the records screen, whose refused count
		// must reach one.
		Activity records = merchants(home, ViewIds.tv_check_record, "com.xm.agt.agent.CheckMerchantRecordActivity");
		AgentUi.waitFor(records, "未通过(1)");
		// Switches to the refused tab before reading rows.
		records.findViewById(ViewIds.tv_no_through).performClick();
		ListView recordRows = (ListView) records.findViewById(ViewIds.xl_check_record_list);
		AgentUi.waitForRows(recordRows, 1);
		String row = Ui.texts(AgentUi.row(recordRows, 0));
		assertTrue(row, row.contains("新开便利店") && row.contains("营业执照不清晰"));
	}

	@Test
	public void refusedOfficeExitIsRecordedWithTheReason() {
		// The office seed user applies to leave first, so the agent has a request to review.
		Activity office = AgentUi.enter("13800000008", "com.xm.agt.office.OfficeHomeActivity");
		office.findViewById(ViewIds.bar_right_iv).performClick();
		Activity profile = AgentUi.open("com.xm.agt.office.OfficeMessageActivity");
		AgentUi.waitFor(profile, "13800000008");
		profile.findViewById(ViewIds.btn_exit_agent).performClick();
		AgentUi.waitFor(profile, "退出申请审核中");

		// enterAgain keeps the back end as it is, so the office's request is still there.
		Activity home = AgentUi.enterAgain(AGENT, "com.xm.agt.agent.AgentHomeActivtiy");
		// Pending office and salesman requests sit under the same tab as merchants, reached by the
		// office row.
		Activity pending = review(home, ViewIds.tv_check_merchant, ViewIds.ll_my_office, "com.xm.agt.agent.CheckOfficeAndSaleActivity");
		ListView rows = (ListView) pending.findViewById(ViewIds.xl_check_list);
		AgentUi.waitForRows(rows, 1);
		assertTrue(Ui.texts(AgentUi.row(rows, 0)).contains("周办事|申请退出|13800000008|"));
		AgentUi.row(rows, 0).findViewById(ViewIds.tv_item_refuse).performClick();
		final Activity refuse = AgentUi.open("com.xm.agt.clerkboss.ClerkBossRefuseActivity");
		((EditText) refuse.findViewById(ViewIds.et_check_refuse)).setText("尚有商户未交接");
		refuse.findViewById(ViewIds.bar_right_tv).performClick();
		TestLogin.idleUntil(refuse::isFinishing);

		Activity records = review(home, ViewIds.tv_check_record, ViewIds.ll_my_office, "com.xm.agt.agent.CheckOfficeAndSaleRecordActivity");
		// The office records screen must count none passed and one refused.
		AgentUi.waitFor(records, "已通过(0)|未通过(1)|");
		records.findViewById(ViewIds.tv_platform_check).performClick();
		ListView recordRows = (ListView) records.findViewById(ViewIds.xl_check_list);
		AgentUi.waitForRows(recordRows, 1);
		String row = Ui.texts(AgentUi.row(recordRows, 0));
		assertTrue(row, row.contains("周办事|申请退出|") && row.contains("尚有商户未交接"));
	}
}
