/*
 * Robolectric tests that drive the office and salesman home screens through RoleSupport: enter
 * logs in as a role and opens a screen, click taps a view, next returns the activity the tap
 * started, and row reads a record from a data table. Every test begins with enter, and the @After
 * hook calls RoleSupport.leave after each one. Assertions check both what the screens show and
 * what the tables hold after a request, such as an exit request or a merchant assignment.
 */
package com.xm.agt.office;

import static com.xm.agt.RoleSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.RoleSupport;
import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.salesman.MerchantOfSalesManActivity;
import com.xm.agt.temp.view.OnLoadListener;
import com.xm.res.ViewIds;
import com.yx.CreditMate.TestLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 办事处与业务员: 首页、个人信息与退出申请、商户与分配、交易明细。 */
@RunWith(RobolectricTestRunner.class)
public class OfficeRolesTest {

	/**
	 * Runs after every test, matching the enter call that each test begins with.
	 */
	@After
	public void leave() {
		RoleSupport.leave();
	}

	/**
	 * The office home shows the manage entry and hides the merchant entry. The profile reached
	 * from the bar icon counts one merchant and one salesman.
	 */
	@Test
	public void officeHomeProfileAndExitRequest() throws Exception {
		OfficeHomeActivity home = enter(OFFICE, OfficeHomeActivity.class);
		assertTrue(texts(home.getWindow().getDecorView()).startsWith("南山办事处"));
		assertEquals(View.VISIBLE, home.findViewById(ViewIds.rl_go_manage).getVisibility());
		assertEquals(View.GONE, home.findViewById(ViewIds.rl_go_merchant).getVisibility());

		click(home, ViewIds.bar_right_iv);
		OfficeMessageActivity profile = next(OfficeMessageActivity.class);
		assertEquals("1", ((TextView) profile.findViewById(ViewIds.tv_the_merchant_num)).getText().toString());
		assertEquals("1", ((TextView) profile.findViewById(ViewIds.tv_the_saleman_num)).getText().toString());
		// The exit request shows in three places on the screen (the toast, the pending text and
		// the hidden button) and also in the engagements row of custId 10008, whose engSt becomes
		// "4".
		click(profile, ViewIds.btn_exit_agent);
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
		assertEquals("退出申请审核中，请等待", ((TextView) profile.findViewById(ViewIds.tv_text_exit)).getText().toString());
		assertEquals(View.GONE, profile.findViewById(ViewIds.btn_exit_agent).getVisibility());
		assertEquals("4", row("engagements", "custId", "10008").getString("engSt"));
	}

	/**
	 * The same OfficeHomeActivity opened as SALESMAN swaps the entries: the manage entry is gone,
	 * and the merchant list opens with no bar_right_tv action.
	 */
	@Test
	public void salesmanHomeAndOwnMerchants() {
		OfficeHomeActivity home = enter(SALESMAN, OfficeHomeActivity.class);
		assertTrue(texts(home.getWindow().getDecorView()).startsWith("吴业务业务员"));
		assertEquals(View.GONE, home.findViewById(ViewIds.rl_go_manage).getVisibility());

		click(home, ViewIds.rl_go_merchant);
		MerchantOfSalesManActivity merchants = next(MerchantOfSalesManActivity.class);
		assertEquals(View.GONE, merchants.findViewById(ViewIds.bar_right_tv).getVisibility());
		ListView list = (ListView) merchants.findViewById(ViewIds.xl_merchant_list);
		// Rows are counted as the adapter count minus header and footer views, so only data rows
		// are counted: exactly one merchant.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertTrue(texts(merchants.getWindow().getDecorView()).contains("示例数码店"));
		// 每输入一次都重新查询
		((EditText) merchants.findViewById(ViewIds.et_merchant_search)).setText("水果");
		// settle lets the query started by the text change finish before ll_space_search's
		// visibility is read.
		settle();
		assertEquals(View.VISIBLE, merchants.findViewById(ViewIds.ll_space_search).getVisibility());
	}

	/**
	 * Select-all, confirm, then the radio button of the first salesman row assigns the office's
	 * merchants. Afterwards the users row of custId 10023 has parentCustId 10022.
	 */
	@Test
	public void officeAssignsAllItsMerchantsToItsSalesman() throws Exception {
		OfficeHomeActivity home = enter(OFFICE, OfficeHomeActivity.class);
		click(home, ViewIds.rl_go_manage);
		MerChantAndSalesOfOfficeActivity manage = next(MerChantAndSalesOfOfficeActivity.class);
		assertTrue(texts(manage.getWindow().getDecorView()).contains("南山水果店"));
		// "1个" is the salesman count; it matches the single salesman row tapped later at position
		// 0.
		assertEquals("1个", ((TextView) manage.findViewById(ViewIds.tv_salesman_num)).getText().toString());

		click(manage, ViewIds.bar_right_tv);
		DistributionMerchantActivity assign = next(DistributionMerchantActivity.class);
		click(assign, ViewIds.bar_right_tv); // 全选
		click(assign, ViewIds.tv_distribution_merchant_confirm);
		MySalemanActivity salesmen = next(MySalemanActivity.class);
		ListView list = (ListView) salesmen.findViewById(ViewIds.lv_office_list);
		click(row(list, 0).findViewById(ViewIds.rl_radio_button));
		assertEquals("分配成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("10022", row("users", "custId", "10023").getString("parentCustId"));
	}

	/**
	 * Select-all toggles, so a second tap clears every tick. Confirming with nothing picked then
	 * gives the 请选择要分配的商户！ toast.
	 */
	@Test
	public void secondSelectAllClearsTheSelection() {
		OfficeHomeActivity home = enter(OFFICE, OfficeHomeActivity.class);
		click(home, ViewIds.rl_go_manage);
		click(next(MerChantAndSalesOfOfficeActivity.class), ViewIds.bar_right_tv);
		DistributionMerchantActivity assign = next(DistributionMerchantActivity.class);
		click(assign, ViewIds.bar_right_tv);
		click(assign, ViewIds.bar_right_tv);
		click(assign, ViewIds.tv_distribution_merchant_confirm);
		assertEquals("请选择要分配的商户！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The expected toast means that unticking this one row after select-all leaves nothing to
	 * assign. So the test relies on row 1 being the only merchant that select-all ticks.
	 */
	@Test
	public void aRowTappedAfterSelectAllIsLeftOut() {
		OfficeHomeActivity home = enter(OFFICE, OfficeHomeActivity.class);
		click(home, ViewIds.rl_go_manage);
		click(next(MerChantAndSalesOfOfficeActivity.class), ViewIds.bar_right_tv);
		DistributionMerchantActivity assign = next(DistributionMerchantActivity.class);
		click(assign, ViewIds.bar_right_tv); // 全选
		click(row(assign.listView, 1).findViewById(ViewIds.ll_item)); // 南山水果店, 取消勾选
		click(assign, ViewIds.tv_distribution_merchant_confirm);
		assertEquals("请选择要分配的商户！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The office's trades list starts with a 我的商户 row at 0.00, then a salesman row. Tapping the
	 * 我的商户 row opens the trades of the office's own merchants.
	 */
	@Test
	public void officeTradesThenItsOwnMerchantsTrades() {
		OfficeHomeActivity home = enter(OFFICE, OfficeHomeActivity.class);
		click(home, ViewIds.ll_history_turnover);
		MerchantTransactionDetailActivity trades = next(MerchantTransactionDetailActivity.class);
		ListView list = trades.listView;
		String first = texts(row(list, 1)), second = texts(row(list, 2));
		assertTrue(first, first.startsWith("我的商户 | ") && first.contains("0.00"));
		assertTrue(second, second.startsWith("冯业务业务员"));

		row(list, 1).findViewById(ViewIds.ll_item).performClick();
		SaleManTransListActivity merchants = next(SaleManTransListActivity.class);
		String merchant = texts(row(merchants.listView, 1));
		assertTrue(merchant, merchant.startsWith("南山水果店") && merchant.contains("0.00"));
	}

	/**
	 * Loading more moves firstResult to 10. The search must reset that offset, or an unmatched
	 * name would be queried from the second page.
	 */
	@Test
	public void searchAfterLoadingMoreStartsAtTheFirstPage() {
		OfficeHomeActivity home = enter(OFFICE, OfficeHomeActivity.class);
		click(home, ViewIds.ll_history_turnover);
		MerchantTransactionDetailActivity trades = next(MerchantTransactionDetailActivity.class);
		// 上拉加载下一页 (没有更多)
		OnLoadListener pull = new MerchantTransactionRefreshListener(trades);
		pull.onLoadMore();
		// Waits for the load-more request to move firstResult to 10, so the search runs from the
		// second-page offset.
		TestLogin.idleUntil(() -> trades.firstResult == 10);
		settle();
		// 搜索一个没有的名字: 只剩"我的商户"一行
		new MerchantTransactionSearchListener(trades).onSearch("不存在");
		settle();
		ListView list = trades.listView;
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// With one data row counted, that row is read at index 1, so index 0 of row is not a data
		// row in this list.
		assertTrue(texts(row(list, 1)).startsWith("我的商户"));
	}

	/**
	 * OfficeSelectSalesmanActivity is opened directly with cleckType 2 and selectIds "10023". Its
	 * row 1 starts with "0", and its bar action leads through the office trades screen to the
	 * merchant trades list.
	 */
	@Test
	public void salesmanPickerPlaceholderLeadsToOfficeTrades() {
		enter(OFFICE, OfficeHomeActivity.class);
		// 选择业务员 (DistributionMerchantActivity 以 office_saleman_merchant 打开它)
		Intent pick = new Intent().setClassName("com.yx.CreditMate", OfficeSelectSalesmanActivity.class.getName())
				.putExtra("cleckType", 2).putExtra("selectIds", "10023");
		OfficeSelectSalesmanActivity picker = open(pick, OfficeSelectSalesmanActivity.class);
		assertTrue(texts(row(picker.salesmanList, 1)).startsWith("0"));
		click(picker, ViewIds.bar_right_tvshape);
		OfficeTransactionDetailActivity office = next(OfficeTransactionDetailActivity.class);
		click(office, ViewIds.bar_right_tv);
		MerchantTransactionDetailActivity trades = next(MerchantTransactionDetailActivity.class);
		assertTrue(texts(row(trades.listView, 1)).startsWith("我的商户"));
	}
}
