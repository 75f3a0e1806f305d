/*
 * Exercises the merchant's management screens against the test back end: 我的管理 with its branch list
 * and search, the staff screen with cashier release and set, moving clerks between the head store
 * and branch 10009, creating a branch through the address wheels, and deleting branches and
 * clerks. The static helpers chain the navigation, so each test starts from MerchantKit.home() and
 * then clicks through title-bar menus and popup entries, opening each for-result intent itself.
 * Outcomes are checked both on screen and in the back-end users and businesses rows, which home()
 * resets to the seed plus branch 10009, clerk 10005 and cashier 10006 under merchant 10004.
 */
package com.xm.agt.merchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.AgentUi;
import com.xm.agt.RoleSupport;
import com.xm.res.ViewIds;

import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My management (job 3), assigning clerks (job 4), creating and deleting shops and clerks (job 5). */
@RunWith(RobolectricTestRunner.class)
public class MerchantManageTest {

	/**
	 * Runs after each test, even a failed one, so screens opened mid-test are still torn down.
	 */
	@After
	public void close() {
		MerchantKit.closeAll();
	}

	/** The merchant home's 我的管理. */
	static MerchantMymanageActivity manage() {
		// Every test begins here, so each gets a freshly reset back end and a new login, and no
		// state carries between tests.
		MerchantHomeActivity home = MerchantKit.home();
		home.findViewById(ViewIds.tv_my_manage_has_clerkboss).performClick();
		return (MerchantMymanageActivity) MerchantKit.next(MerchantMymanageActivity.class);
	}

	/** The head store's staff, from 我的管理. */
	static MerchantStaffMessageActivity headStaff(MerchantMymanageActivity manage) {
		// rl_radio_button is the head-store entry of 我的管理; it opens the same staff activity a
		// branch row opens, titled 我的总店 here.
		manage.findViewById(ViewIds.rl_radio_button).performClick();
		return (MerchantStaffMessageActivity) MerchantKit.next(MerchantStaffMessageActivity.class);
	}

	/** Opens the title bar menu of a screen and picks an entry. */
	static void menu(Activity a, String entry) {
		// The popup must be showing before pick(), which reads the latest popup window and fails,
		// listing the shown entries, when the text is absent.
		a.findViewById(ViewIds.bar_right_iv).performClick();
		MerchantKit.pick(entry);
	}

	/**
	 * Reads the title bar, which tells which mode a shared activity opened in.
	 */
	static String title(Activity a) {
		return ((TextView) a.findViewById(ViewIds.bar_text)).getText().toString();
	}

	/** 我的管理 shows the head store and its branches, searches branches by name, and opens a shop's staff. */
	@Test
	public void manageListsShopsAndTheirStaff() throws Exception {
		MerchantMymanageActivity manage = manage();
		assertEquals("示例数码店", ((TextView) manage.findViewById(ViewIds.tv_merchant_name)).getText().toString());
		ListView shops = (ListView) manage.findViewById(ViewIds.xl_merchant_list);
		// Only branch 10009 is a row; the head store's name sits in tv_merchant_name above the
		// list.
		assertEquals(1, MerchantKit.rows(shops));
		assertTrue(RoleSupport.texts(AgentUi.row(shops, 0)).startsWith("示例数码店分店 | 13800000009"));

		((EditText) manage.findViewById(ViewIds.et_merchant_search)).setText("便利");
		// settle() gives the search reply time to arrive; 便利 matches no branch name, so the list
		// empties and the empty view shows.
		MerchantKit.settle();
		assertEquals(0, MerchantKit.rows(shops));
		assertEquals(View.VISIBLE, manage.findViewById(ViewIds.ll_space_search).getVisibility());
		((EditText) manage.findViewById(ViewIds.et_merchant_search)).setText("分店");
		// Typing 分店 matches the branch again, showing the list refills after an empty result.
		MerchantKit.settle();
		assertEquals(1, MerchantKit.rows(shops));

		AgentUi.row(shops, 0).findViewById(ViewIds.ll_item).performClick();
		MerchantStaffMessageActivity branch = (MerchantStaffMessageActivity) MerchantKit.next(MerchantStaffMessageActivity.class);
		assertEquals("示例数码店分店", title(branch));
		// The expected count comes from the store: users of type 5 or 6 whose parent is 10009.
		assertEquals(MerchantKit.staff("10009").size(), MerchantKit.rows((ListView) branch.findViewById(ViewIds.lv_staff_list)));

		MerchantStaffMessageActivity head = headStaff(manage);
		assertEquals("我的总店", title(head));
		String staff = RoleSupport.texts(head.findViewById(ViewIds.lv_staff_list));
		// Each staff row reads name | role | mobile | and more, so contains matches those
		// prefixes; the message argument prints the whole list on failure.
		assertTrue(staff, staff.contains("孙店员 | 店员 | 13800000005 | ") && staff.contains("李收银 | 收银员 | 13800000006 | "));
	}

	/** The staff menu releases the cashier; then 设置收银员 makes the tapped clerk the cashier. */
	@Test
	public void cashierIsReleasedAndSet() throws Exception {
		MerchantMymanageActivity manage = manage();
		MerchantStaffMessageActivity staff = headStaff(manage);
		// Releasing the cashier turns 10006 back into type 5, and the open staff list refreshes to
		// show that user as 店员.
		menu(staff, "解除收银员");
		MerchantKit.settle();
		assertEquals("5", MerchantKit.user("10006").getString("type"));
		assertTrue(RoleSupport.texts(staff.findViewById(ViewIds.lv_staff_list)).contains("李收银 | 店员 | "));

		staff = headStaff(manage);
		menu(staff, "设置收银员");
		// 设置收银员 starts SetCashierActivity for a result; Robolectric does not launch it, so the
		// test opens the intent itself.
		ShadowActivity.IntentForResult set = shadowOf(staff).getNextStartedActivityForResult();
		SetCashierActivity cashier = (SetCashierActivity) MerchantKit.open(set.intent);
		ListView candidates = (ListView) cashier.findViewById(ViewIds.lv_staff_list);
		// Clicks each row whose text starts with the clerk's name; the seed has one, so 10005 is
		// chosen.
		for (int i = 0; i < MerchantKit.rows(candidates); i++)
			if (RoleSupport.texts(AgentUi.row(candidates, i)).startsWith("孙店员"))
				AgentUi.row(candidates, i).findViewById(ViewIds.ll_item).performClick();
		MerchantKit.settle();
		// 10005 becomes type 6, and the screen finishes with RESULT_OK for its caller.
		assertEquals("6", MerchantKit.user("10005").getString("type"));
		assertTrue(cashier.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
	}

	/** 分配店员 → 总店: the picked clerk of the head store moves to the branch tapped next. */
	@Test
	public void headStoreClerkIsAssignedToABranch() throws Exception {
		MerchantMymanageActivity manage = manage();
		// In 总店 mode the clerks come from the head store and the target shop is picked afterwards.
		menu(manage, "分配店员");
		MerchantKit.pick("总店");
		SelectStaffActivity select = (SelectStaffActivity) MerchantKit.next(SelectStaffActivity.class);
		ListView staff = (ListView) select.findViewById(ViewIds.lv_staff_list);
		// The cashier is left out of the picker, so 10006 cannot be moved this way.
		assertFalse("the cashier is not offered", RoleSupport.texts(staff).contains("收银员"));
		for (int i = 0; i < MerchantKit.rows(staff); i++)
			if (RoleSupport.texts(AgentUi.row(staff, i)).startsWith("孙店员"))
				AgentUi.row(staff, i).findViewById(ViewIds.ll_item).performClick();
		// Confirm starts SelectMerchantActivity for a result; tapping a branch there sends the
		// move.
		select.findViewById(ViewIds.tv_distrubution_staff_confirm).performClick();

		ShadowActivity.IntentForResult next = shadowOf(select).getNextStartedActivityForResult();
		SelectMerchantActivity shops = (SelectMerchantActivity) MerchantKit.open(next.intent);
		ListView list = (ListView) shops.findViewById(ViewIds.lv_merchant_list);
		assertTrue(RoleSupport.texts(AgentUi.row(list, 0)).startsWith("示例数码店分店"));
		AgentUi.row(list, 0).findViewById(ViewIds.ll_item).performClick();
		MerchantKit.settle();
		// The clerk's parent becomes branch 10009, and the branch picker returns RESULT_OK and
		// finishes.
		assertEquals("10009", MerchantKit.user("10005").getString("parentCustId"));
		assertEquals(Activity.RESULT_OK, shadowOf(shops).getResultCode());
		assertTrue(shops.isFinishing());
	}

	/** 分配店员 → 分店: a branch's clerk, picked on that branch's staff, goes back to the head store (总店). */
	@Test
	public void branchClerkIsAssignedToTheHeadStore() throws Exception {
		MerchantMymanageActivity manage = manage();
		// Moves clerk 10005 under the branch first, so the branch has a clerk to send back.
		MerchantKit.put("10005", "parentCustId", "10009");
		menu(manage, "分配店员");
		// In 分店 mode the order is reversed: shop first, then its staff, then the target from a
		// second popup.
		MerchantKit.pick("分店");
		SelectMerchantActivity shops = (SelectMerchantActivity) MerchantKit.next(SelectMerchantActivity.class);
		AgentUi.row((ListView) shops.findViewById(ViewIds.lv_merchant_list), 0).findViewById(ViewIds.ll_item).performClick();
		SelectStaffActivity select = (SelectStaffActivity) MerchantKit.open(shadowOf(shops).getNextStartedActivityForResult().intent);
		assertTrue(RoleSupport.texts(select.findViewById(ViewIds.lv_staff_list)).contains("孙店员"));
		// The right title text ticks every listed clerk, as in clerksAreDeleted, before confirm.
		select.findViewById(ViewIds.bar_right_tv).performClick();
		select.findViewById(ViewIds.tv_distrubution_staff_confirm).performClick();
		// Picking 总店 in the follow-up popup sends the ticked clerks to merchant 10004.
		MerchantKit.pick("总店");
		MerchantKit.settle();
		assertEquals("10004", MerchantKit.user("10005").getString("parentCustId"));
		assertTrue(select.isFinishing());
	}
	/** 创建分店: the account becomes the manager of a new branch at the address turned on the wheels (浙江省 / 杭州市 / 西湖区), which 我的管理 then lists. */
	@Test
	public void branchIsCreatedWithItsManager() throws Exception {
		MerchantMymanageActivity manage = manage();
		menu(manage, "创建分店");
		ShadowActivity.IntentForResult create = shadowOf(manage).getNextStartedActivityForResult();
		// The intent carries createRole cherkBoss, and the form it opens shows the address block.
		assertEquals("cherkBoss", create.intent.getStringExtra("createRole"));
		CreateCherkbossOfficeActivity form = (CreateCherkbossOfficeActivity) MerchantKit.open(create.intent);
		assertEquals(View.VISIBLE, form.findViewById(ViewIds.ll_adress).getVisibility());
		((EditText) form.findViewById(ViewIds.et_shop_account)).setText("13800000002");
		((EditText) form.findViewById(ViewIds.et_shop_name)).setText("示例数码店二店");
		((EditText) form.findViewById(ViewIds.et_detail_adress)).setText("灵隐路1号");
		// Opens the address picker popup; settle lets its wheels fill before they are turned.
		form.findViewById(ViewIds.rl_select_adress).performClick();
		MerchantKit.settle();
		// the wheels rest on 广东省 珠海市 金湾区 平沙镇, each reading the row two below its top one; a turn refills the wheels right of it
		MerchantKit.turn(ViewIds.province, 3); // 浙江省
		MerchantKit.turn(ViewIds.city, 1); // 杭州市
		MerchantKit.turn(ViewIds.area, 2); // 西湖区
		MerchantKit.turn(ViewIds.township, 0); // --空--, no town
		// 确定 closes the picker and writes the chosen address into the form.
		MerchantKit.pick("确定");
		form.findViewById(ViewIds.tv_create_shop_cherkboss_confirm).performClick();
		MerchantKit.settle();
		// Account 10002 becomes type 9, the type home() gives branch 10009, with the merchant as
		// its parent.
		assertEquals("9", MerchantKit.user("10002").getString("type"));
		assertEquals("10004", MerchantKit.user("10002").getString("parentCustId"));
		JSONObject shop = MerchantKit.row("businesses", "custId", "10002");
		assertEquals("示例数码店二店", shop.getString("busName"));
		// busAddr joins province, city, area and detail address with no separators; the empty
		// township adds nothing.
		assertEquals("浙江省杭州市西湖区灵隐路1号", shop.getString("busAddr"));
		// The stored addrCd must equal this exact value for the chosen wheels.
		assertEquals("33001002", shop.getString("addrCd"));
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

		// comeBack runs the onRestart path on 我的管理, as when the form closes; after its replies the
		// new branch joins 10009, giving two rows.
		MerchantKit.comeBack(manage);
		ListView shops = (ListView) manage.findViewById(ViewIds.xl_merchant_list);
		assertEquals(2, MerchantKit.rows(shops));
		assertTrue(RoleSupport.texts(manage.findViewById(ViewIds.xl_merchant_list)).contains("示例数码店二店 | 13800000002 浙江省杭州市西湖区灵隐路1号"));
	}

	/** The shop form wants an account and a detail address; an account the back end does not know is refused with its message. */
	@Test
	public void branchFormChecksItsFields() throws Exception {
		MerchantMymanageActivity manage = manage();
		menu(manage, "创建分店");
		CreateCherkbossOfficeActivity form = (CreateCherkbossOfficeActivity) MerchantKit.open(shadowOf(manage).getNextStartedActivityForResult().intent);
		View confirm = form.findViewById(ViewIds.tv_create_shop_cherkboss_confirm);
		// Checks stop at the first problem: an empty account is reported first, then the missing
		// detail address.
		confirm.performClick();
		assertEquals("请填写账号", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(ViewIds.et_shop_account)).setText("13900000000");
		confirm.performClick();
		assertEquals("请填写详细地址！", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(ViewIds.et_detail_adress)).setText("后海1号");
		// 13900000000 passes the form's checks, but the back end knows no such user, so its
		// message is toasted and the form stays open.
		confirm.performClick();
		MerchantKit.settle();
		assertTrue(ShadowToast.showedToast("该账号未注册"));
		assertFalse(form.isFinishing());
	}

	/** 删除分店: the ticked branch leaves the merchant; the list is then empty and the back arrow reports the change. */
	@Test
	public void branchIsDeleted() throws Exception {
		MerchantMymanageActivity manage = manage();
		// Taken before the delete, because the check below needs the branch's staff as they were.
		List<JSONObject> branchStaff = MerchantKit.staff("10009");
		menu(manage, "删除分店");
		DeleteMerchantActivity delete = (DeleteMerchantActivity) MerchantKit.open(shadowOf(manage).getNextStartedActivityForResult().intent);
		ListView shops = (ListView) delete.findViewById(ViewIds.xl_merchant_list);
		AgentUi.row(shops, 0).findViewById(ViewIds.ll_item).performClick();
		delete.findViewById(ViewIds.tv_delete_shop_confirm).performClick();
		MerchantKit.settle();
		// The branch account 10009 drops to type 0, and each of its former clerks and cashiers now
		// has parent 10004.
		assertEquals("0", MerchantKit.user("10009").getString("type"));
		for (JSONObject clerk : branchStaff)
			assertEquals("its staff stay with the merchant", "10004", MerchantKit.user(clerk.getString("custId")).getString("parentCustId"));
		assertEquals(0, MerchantKit.rows(shops));
		// With no branch left to tick, the confirm button is hidden.
		assertEquals(View.GONE, delete.findViewById(ViewIds.tv_delete_shop_confirm).getVisibility());
		// The back arrow, not the delete itself, sets RESULT_OK for 我的管理.
		delete.findViewById(ViewIds.bar_left).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
	}

	/** 删除 on a shop's staff: all clerks are ticked and removed (the cashier is not offered); the staff list then holds only the cashier. */
	@Test
	public void clerksAreDeleted() throws Exception {
		MerchantMymanageActivity manage = manage();
		MerchantStaffMessageActivity staff = headStaff(manage);
		menu(staff, "删除");
		DeleteStaffAndOfficeActivity delete = (DeleteStaffAndOfficeActivity) MerchantKit.open(shadowOf(staff).getNextStartedActivityForResult().intent);
		assertEquals("删除店员", title(delete));
		// The right title text ticks every offered clerk; the cashier 10006 is not offered, so it
		// keeps type 6.
		delete.findViewById(ViewIds.bar_right_tv).performClick();
		delete.findViewById(ViewIds.tv_delete_staff_confirm).performClick();
		MerchantKit.settle();
		assertEquals("0", MerchantKit.user("10005").getString("type"));
		assertEquals("6", MerchantKit.user("10006").getString("type"));
		delete.findViewById(ViewIds.bar_left).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());

		staff = headStaff(manage);
		// The next line shows exactly one row, the cashier, so the store's staff count for 10004
		// must also be 1.
		assertEquals(MerchantKit.staff("10004").size(), MerchantKit.rows((ListView) staff.findViewById(ViewIds.lv_staff_list)));
		assertEquals("李收银 | 收银员 | 13800000006 | ", RoleSupport.texts(staff.findViewById(ViewIds.lv_staff_list)));
	}

	/** A confirm tapped before the list has come asks for a pick instead of failing. */
	@Test
	public void confirmBeforeTheListAsksForAPick() {
		MerchantMymanageActivity manage = manage();
		menu(manage, "删除分店");
		// openNow skips settle, so the screen is live but its list reply has not come; confirm
		// then meets an empty selection and must toast rather than fail.
		Activity delete = MerchantKit.openNow(shadowOf(manage).getNextStartedActivityForResult().intent);
		delete.findViewById(ViewIds.tv_delete_shop_confirm).performClick();
		assertEquals("请选择要删除的店铺！", ShadowToast.getTextOfLatestToast());

		MerchantStaffMessageActivity staff = headStaff(manage);
		menu(staff, "删除");
		Activity clerks = MerchantKit.openNow(shadowOf(staff).getNextStartedActivityForResult().intent);
		clerks.findViewById(ViewIds.tv_delete_staff_confirm).performClick();
		assertEquals("请选择要删除的店员！", ShadowToast.getTextOfLatestToast());

		// 总店 starts SelectStaffActivity with a plain start, not for a result, hence
		// getNextStartedActivity.
		menu(manage, "分配店员");
		MerchantKit.pick("总店");
		Activity select = MerchantKit.openNow(shadowOf(manage).getNextStartedActivity());
		select.findViewById(ViewIds.tv_distrubution_staff_confirm).performClick();
		assertEquals("请选择要分配的店员！", ShadowToast.getTextOfLatestToast());
		// Lets the replies of the three screens opened with openNow arrive before the test ends.
		MerchantKit.settle();
	}
}
