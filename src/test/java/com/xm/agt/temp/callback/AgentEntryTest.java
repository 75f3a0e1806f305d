/*
 * One test logs in with each seeded phone, taps tv_01 on the main screen and checks which home
 * activity that entry starts. entry returns the started intent so that extras such as actType can
 * be read. After the agent login, the test also checks what the agent module was handed through
 * AgentApi, ActivityStack and UrlPaths: the custId, the base host and the card number.
 */
package com.xm.agt.temp.callback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 首页的代理商入口：按登录用户的角色打开对应首页，并交给代理商模块登录凭证、服务地址、位置和银行卡 */
@RunWith(RobolectricTestRunner.class)
public class AgentEntryTest {

	/**
	 * Relies on TestBackend running; the test starts and resets it itself, since this class has no
	 * setup hooks.
	 */
	private static Intent entry(String phone, String home) {
		Activity main = TestLogin.login(phone, TestLogin.PASSWORD);
		main.findViewById(R.id.tv_01).performClick();
		return TestLogin.nextStarted(home);
	}

	@Test
	public void eachRoleGetsItsHome() {
		TestBackend.start();
		TestBackend.reset();
		entry("13800000000", "com.xm.agt.temp.AgentChoiceRole");
		// 13800000000 gets the role chooser and roleType 0.
		assertEquals(0, ActivityStack.roleType);
		entry("13800000003", "com.xm.agt.agent.AgentHomeActivtiy");
		assertEquals("10003", AgentApi.getInstance().getCustId());
		assertEquals("10003", ActivityStack.custId);
		assertEquals("http://www.service-host.example:8080", UrlPaths.BASE_HOST);
		// Only the last four digits of cardNo are compared.
		assertEquals("尾号", "0003", ActivityStack.cardNo.substring(ActivityStack.cardNo.length() - 4));
		// Office and salesman share OfficeHomeActivity and differ only in the actType extra.
		assertEquals("office", entry("13800000008", "com.xm.agt.office.OfficeHomeActivity").getStringExtra("actType"));
		assertEquals("saleman", entry("13800000007", "com.xm.agt.office.OfficeHomeActivity").getStringExtra("actType"));
		entry("13800000009", "com.xm.agt.clerkboss.CherkBossHomeActivity");
		entry("13800000006", "com.xm.agt.cashier.CashierHomeActivity");
	}
}
