/*
 * Robolectric tests for the home activity after a login through the test backend: switching
 * between the home and user tabs, the entries on them, pushes over the XMPP connection, the city
 * chooser and the pay code screen. login starts and resets TestBackend before every test, then
 * keeps the activity TestLogin.login returns. A screen opened by a click is checked through the
 * next started intent, or opened with Ui.open when the test must act inside it. Asynchronous
 * results such as push handling and network replies are awaited with idleUntil; a fixed sleep is
 * used only where the home buttons ignore a second click within a second.
 */
package com.leaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leaf.myleaffinance.MyApplication;
import com.yx.CreditMate.R;
import com.yx.CreditMate.TestBackend;
import com.yx.CreditMate.TestLogin;

import java.lang.reflect.Field;
import java.net.Socket;

import org.jivesoftware.smack.XMPPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 首页：两个tab、“我的”入口、推送、掉线、选择城市、付款码 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

	/**
	 * Held as a FragmentActivity so tests can look up HomeFragment and UserFragment by tag.
	 */
	private FragmentActivity home;

	@Before
	public void login() {
		TestBackend.start();
		// Resetting before each login keeps data changed by an earlier test, such as the user type
		// set by the agent push, from reaching the next one.
		TestBackend.reset();
		home = (FragmentActivity) TestLogin.login();
	}

	@Test
	public void userTabOpensTheMeScreens() {
		// At login the user fragment exists but is hidden; switching tabs shows one fragment and
		// hides the other.
		assertTrue(home.getSupportFragmentManager().findFragmentByTag("UserFragment").isHidden());
		home.findViewById(R.id.rb_user).performClick();
		TestLogin.idleUntil(() -> !home.getSupportFragmentManager().findFragmentByTag("UserFragment").isHidden());
		assertTrue(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
		// 小张 is the logged-in user's nickname.
		assertEquals("小张", ((TextView) home.findViewById(R.id.nickname)).getText().toString());
		home.findViewById(R.id.iv_msg).performClick();
		assertNotNull(TestLogin.nextStarted(MessageHomeActivity.class.getName()));
		home.findViewById(R.id.user_touxiang).performClick();
		assertNotNull(TestLogin.nextStarted(Personal_Information_Activity.class.getName()));
		home.findViewById(R.id.rl_02).performClick();
		assertNotNull(TestLogin.nextStarted(OrderRecordActivity.class.getName()));
		home.findViewById(R.id.rl_05).performClick();
		assertNotNull(TestLogin.nextStarted(SettingActivity.class.getName()));
	}

	@Test
	public void pushesAreDispatchedByType() {
		// 本页面的推送连接已登录并注册了监听
		TestLogin.idleUntil(() -> ((HomeActivity) home).roster != null);
		// Pushes are JSON text; type tongzhi is shown as a dialog whose text is the result field.
		TestBackend.push(TestLogin.PHONE, "{\"type\":\"tongzhi\",\"result\":\"您有一笔新订单\"}");
		TestLogin.idleUntil(() -> Ui.dialog().contains("您有一笔新订单"));
		// fukuanma with a result object starts FenqiPayOrderActivity with that object in the data
		// extra, identified here by flowNo O1.
		TestBackend.push(TestLogin.PHONE, "{\"type\":\"fukuanma\",\"result\":{\"scanType\":\"1\",\"flowNo\":\"O1\"}}");
		Intent pay = TestLogin.nextStarted("com.leaf.huafei.FenqiPayOrderActivity");
		assertTrue(pay.getStringExtra("data").contains("O1"));
		// shoufu opens no screen; it is observed as a broadcast with action com.leaf.pay_changjie,
		// searched among every broadcast sent so far.
		TestBackend.push(TestLogin.PHONE, "{\"type\":\"shoufu\",\"resCode\":0}");
		TestLogin.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.leaf.pay_changjie".equals(i.getAction())));
		// 升级为代理商：首页入口随之变为代理商入口
		TestBackend.push(TestLogin.PHONE, "{\"mesType\":\"agent\",\"custTp\":3,\"message\":\"恭喜您成为代理商\"}");
		// This push is keyed by mesType rather than type; custTp 3 ends up in the saved user as
		// the string "3" and switches the tv_01 entry text.
		TestLogin.idleUntil(() -> Ui.dialog().contains("恭喜您成为代理商"));
		assertEquals("3", MyApplication.loadUserBean().getType());
		assertEquals("我是代理商", ((TextView) home.findViewById(R.id.tv_01)).getText().toString());
	}

	@Test
	public void droppedPushConnectionLeadsToTheLoginPage() throws Exception {
		// 本页面的推送连接已登录并注册了监听
		TestLogin.idleUntil(() -> ((HomeActivity) home).roster != null);
		TestBackend.push(TestLogin.PHONE, "{\"type\":\"tongzhi\",\"result\":\"已连接\"}");
		TestLogin.idleUntil(() -> Ui.dialog().contains("已连接"));
		// 网络断开：推送连接的套接字被关闭
		Field socket = XMPPConnection.class.getDeclaredField("socket");
		socket.setAccessible(true);
		((Socket) socket.get(MyApplication.xmppConnection)).close();
		TestLogin.idleUntil(() -> Ui.dialog().contains("掉线"));
		// Choosing cancle on the 掉线 dialog starts LoginActivity and finishes home.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
		assertNotNull(TestLogin.nextStarted("com.leaf.login.LoginActivity"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void roleEntryAndCreditOpenTheirModules() throws Exception {
		// Before any agent push the role entry reads 加入汇达.
		assertEquals("加入汇达", ((TextView) home.findViewById(R.id.tv_01)).getText().toString());
		home.findViewById(R.id.tv_01).performClick();
		// Only the package prefix is checked, so any activity under com.xm.agt. passes.
		nextStartedIn("com.xm.agt.");
		// Without this pause the second click would fall within the same second and be ignored.
		Thread.sleep(1000); // 首页按钮一秒内只响应一次
		home.findViewById(R.id.home_shouxin).performClick();
		nextStartedIn("com.xm.credit.");
	}

	/** An unverified user's role entry logs out as written; the saved user is read back, so nothing crashes. */
	@Test
	public void unverifiedUsersRoleEntryLogsOut() {
		// 13800000001 logs in as a second account; its role entry finishes the activity, and the
		// saved user is still custId 10001 afterwards.
		Activity unverified = TestLogin.login("13800000001", TestLogin.PASSWORD);
		unverified.findViewById(R.id.tv_01).performClick();
		assertTrue(unverified.isFinishing());
		assertEquals("10001", MyApplication.currentUser.getCustId());
	}

	/**
	 * Polls started intents until one has a class name beginning with pkg, discarding the ones
	 * before it that do not match. found is a one-element array because the lambda cannot assign a
	 * local; it only serves as the stop condition.
	 */
	private static void nextStartedIn(String pkg) {
		String[] found = new String[1];
		TestLogin.idleUntil(() -> {
			Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (i != null && i.getComponent() != null && i.getComponent().getClassName().startsWith(pkg))
				found[0] = i.getComponent().getClassName();
			return found[0] != null;
		});
	}

	@Test
	public void chosenCityIsShownOnTheHomeTab() {
		home.findViewById(R.id.home_choseAddr).performClick();
		Intent chooser = TestLogin.nextStarted(CityChooseActivity.class.getName());
		// The chooser intent is kept so that a result can later be handed back to home with
		// receiveResult.
		Activity city = Ui.open(CityChooseActivity.class, chooser);
		ListView list = (ListView) city.findViewById(R.id.city_list);
		((EditText) city.findViewById(R.id.et)).setText("shen");
		// 头部是热门城市，之后是搜索结果
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
		// Searching shen gives two results; position header count + 1 is the second of them, which
		// is 深圳市.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertEquals("深圳市", MyApplication.location.getCity());
		assertTrue(city.isFinishing());
		// The result is RESULT_CANCELED with no data, yet home shows 深圳市, so the label comes from
		// the city already stored in MyApplication.location.
		shadowOf(home).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertEquals("深圳市", ((TextView) home.findViewById(R.id.home_choseAddr)).getText().toString());
	}

	@Test
	public void citySearchAndLetterIndex() {
		home.findViewById(R.id.home_choseAddr).performClick();
		CityChooseActivity city = Ui.open(CityChooseActivity.class);
		ListView list = city.cityListView;
		// 热门城市在列表头部
		assertEquals(12, ((android.widget.GridView) city.findViewById(R.id.hotcity_gridview)).getAdapter().getCount());
		((EditText) city.findViewById(R.id.et)).setText("北");
		// Searching 北 leaves exactly one result, 北京市.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertTrue(Ui.texts(list).contains("北京市"));
		((EditText) city.findViewById(R.id.et)).setText("");
		// An empty search restores the full list of more than 40 cities.
		assertTrue(list.getAdapter().getCount() - list.getHeaderViewsCount() > 40);
		// 触摸字母索引：浮层显示该字母，1.5秒后隐藏
		android.view.View index = city.findViewById(R.id.cityLetterListView);
		long t = android.os.SystemClock.uptimeMillis();
		// The touch lands at 2.5/27 of the index view's height, where the test expects the letter
		// B.
		float y = index.getHeight() * (2.5f / 27);
		index.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
		TextView overlay = (TextView) city.findViewById(R.id.overlay);
		assertEquals("B", overlay.getText().toString());
		assertEquals(android.view.View.VISIBLE, overlay.getVisibility());
		// Running the main looper 1600 ms passes the 1.5 second hide delay with 100 ms to spare.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
		assertEquals(android.view.View.GONE, overlay.getVisibility());
	}

	@Test
	public void payCodeShowsTheQrCode() {
		home.findViewById(R.id.home_saoma).performClick();
		Activity screen = Ui.open(TwoPayCodeActivity.class);
		ImageView qr = (ImageView) screen.findViewById(R.id.iv_code);
		// The QR image is set asynchronously, so the test waits for a drawable.
		TestLogin.idleUntil(() -> qr.getDrawable() != null);
		screen.findViewById(R.id.bar_left).performClick();
		assertTrue(screen.isFinishing());
		// After leaving the pay code screen the location must still hold a non-empty city.
		assertFalse(MyApplication.location.getCity().isEmpty());
	}
}
