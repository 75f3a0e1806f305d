/*
 * Checks the permission distribution screen opened from the merchant home: its list of role groups
 * with their permission grids, the search for one staff member by mobile number, the change screen
 * a group's button starts, and the edit record list. Expected group counts come from the back
 * end's permGroups table, so they follow the seed rather than fixed numbers. permissionNames reads
 * a row's grid through its adapter.
 */
package com.xm.agt.merchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.AgentUi;
import com.xm.agt.RoleSupport;
import com.xm.agt.temp.modle.RolePerssionBean;
import com.xm.res.ViewIds;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Permission groups, the search of one staff member, the change screen and the edit records (job 7). */
@RunWith(RobolectricTestRunner.class)
public class MerchantPermissionTest {

	@After
	public void close() {
		MerchantKit.closeAll();
	}

	static PermissionDistrubutionActivity permissions() {
		MerchantHomeActivity home = MerchantKit.home();
		home.findViewById(ViewIds.rl_authority_distribution).performClick();
		return (PermissionDistrubutionActivity) MerchantKit.next(PermissionDistrubutionActivity.class);
	}

	/** The permission names a row's grid shows. */
	static String permissionNames(View row) {
		GridView grid = (GridView) row.findViewById(ViewIds.gv_permission);
		String names = "";
		// Builds each cell from the adapter instead of reading laid-out children, so every
		// permission counts even if the grid has not drawn it; each name ends with one space, as
		// in "下单 查看订单 ".
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			names += ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(ViewIds.tv_name)).getText() + " ";
		return names;
	}

	/** The role groups with their permissions; a mobile number shows that staff member; a group's button opens the change screen; 修改记录 the records. */
	@Test
	public void groupsStaffChangeAndRecords() throws Exception {
		PermissionDistrubutionActivity permissions = permissions();
		ListView list = (ListView) permissions.findViewById(ViewIds.xl_staff_list);
		assertEquals(MerchantKit.table("permGroups").length(), MerchantKit.rows(list));
		assertTrue(RoleSupport.texts(AgentUi.row(list, 0)).startsWith("店员 | "));
		assertEquals("下单 查看订单 ", permissionNames(AgentUi.row(list, 0)));

		AgentUi.row(list, 0).findViewById(ViewIds.btn_distrubution_perminssion).performClick();
		Intent change = shadowOf(permissions).getNextStartedActivity();
		// The button passes the group's current permissions as the serializable extra
		// selectPemList; its first entry is 下单.
		ArrayList<?> chosen = (ArrayList<?>) change.getSerializableExtra("selectPemList");
		assertEquals("下单", ((RolePerssionBean.RolePemList) chosen.get(0)).getPemNm());
		ChangePermissionActivity changeScreen = (ChangePermissionActivity) MerchantKit.open(change);
		assertEquals("修改权限", ((TextView) changeScreen.findViewById(ViewIds.bar_text)).getText().toString());
		// Taps the change screen's right title button; the test then goes on with the permissions
		// screen, which is still open.
		changeScreen.findViewById(ViewIds.bar_right_tvshape).performClick();

		((EditText) permissions.findViewById(ViewIds.et_staff_search)).setText("13800000005");
		// The search reply replaces the groups with one staff row, whose shop column shows the
		// shop name twice.
		MerchantKit.settle();
		assertEquals(1, MerchantKit.rows(list));
		assertTrue(RoleSupport.texts(AgentUi.row(list, 0)).startsWith("孙店员 | 示例数码店/示例数码店 | "));
		assertEquals("下单 查看订单 ", permissionNames(AgentUi.row(list, 0)));

		// Clearing the input brings back the full group list.
		permissions.findViewById(ViewIds.iv_delete_input).performClick();
		MerchantKit.settle();
		assertEquals(MerchantKit.table("permGroups").length(), MerchantKit.rows(list));

		permissions.findViewById(ViewIds.bar_right_tv).performClick();
		PermissionEditRecordActivity records = (PermissionEditRecordActivity) MerchantKit.next(PermissionEditRecordActivity.class);
		// The seed holds three edit records for this merchant.
		assertEquals(3, MerchantKit.rows((ListView) records.findViewById(ViewIds.xl_record_list)));
	}

	/** A mobile number that is not one of the merchant's staff shows the back end's message and no row. */
	@Test
	public void unknownMobileShowsNoStaff() {
		PermissionDistrubutionActivity permissions = permissions();
		((EditText) permissions.findViewById(ViewIds.et_staff_search)).setText("13800000003");
		// The number matches none of the merchant's staff, so the back end's message is toasted.
		MerchantKit.settle();
		assertTrue(ShadowToast.showedToast("该员工不存在"));
	}
}
