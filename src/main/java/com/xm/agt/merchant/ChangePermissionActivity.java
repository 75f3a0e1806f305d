/*
 * Screen for changing role permissions. createContentView inflates the layout, and initViews reads
 * the selectPemList extra, creates an empty changePemList and finds the list view. The confirm
 * button in the title bar routes to onClick, which reads the selected ids from the adapter in
 * permission表, but only when that field is non-null.
 */
package com.xm.agt.merchant;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.adapter.RolePermissionAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.RolePerssionBean.RolePemList;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class ChangePermissionActivity extends AgentBaseActivity {

	View rootView;
	ListView permissionList;
	RolePermissionAdapter permission表;
	ArrayList<RolePemList> selectPemList;
	ArrayList<RolePemList> changePemList;
	private String selectedIds;

	@Override
	protected View createContentView() {
		rootView = layoutInflater.inflate(
				ResLayout.xm_activity_change_permission, null);
		initViews();
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView iv_left, TextView tv_left,
			ImageView iv_right, TextView tv_right, TextView tv_share) {
		tv_left.setText("修改权限");
		tv_share.setVisibility(View.VISIBLE);
		tv_share.setText("确定修改");
		tv_share.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
	}

	protected void initViews() {
		// Unchecked cast: the extra must hold an ArrayList of RolePemList. A missing extra gives
		// null.
		selectPemList = (ArrayList<RolePemList>) getIntent()
				.getSerializableExtra("selectPemList");
		changePemList = new ArrayList<RolePemList>();
		permissionList = (ListView) rootView
				.findViewById(ViewIds.lv_permission_list);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bar_right_tvshape && permission表 != null) {
			selectedIds = permission表.getSelectedIds();
		}
	}

	private final int requestCode = 145;
	Handler handler = new ChangePermissionHandler(this);
}
