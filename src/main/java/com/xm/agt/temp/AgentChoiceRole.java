/*
 * Lets the user pick one of three roles from a left, middle and right row of views, then opens the
 * matching application screen. The middle view shows the selection. Tapping a side view swaps that
 * role into the middle through chooseRole, which keeps the parallel arrays roleNames, roleIcons
 * and selectedRoleIcons in the same order as the views. The confirm button reads the middle text
 * and starts the agent, merchant or clerk/salesman flow.
 */
package com.xm.agt.temp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbedor.publib.util.StatusBarUtils;
import com.zenbedor.publib.util.ToastHelper;
import com.xm.agt.agent.ApplyAgentStep1;
import com.xm.agt.clerk.activity.ApplyClerkAndSalesmanActivity;
import com.xm.agt.merchant.ApplyMerchantStep1;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.res.AnimIds;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

public class AgentChoiceRole extends Activity implements View.OnClickListener {

	private TextView leftRoleText, midRoleText, rightRoleText;// 左中右文本栏
	private Button sureButton; // 按钮
	/**
	 * Indexes 0, 1 and 2 match the left, middle and right views. chooseRole swaps entries so that
	 * this stays true.
	 */
	private String[] roleNames = { "代理商", "商户", "店员/业务员" };// 定义三个角色值

	private String tempRoleName;
	private int tempRoleIcon;
	private int tempSelectedIcon;

	/**
	 * Unselected icons, parallel to roleNames; selectedRoleIcons holds the icon shown for the role
	 * in the middle.
	 */
	private int[] roleIcons = { DrawableIds.xm01_agent_juese5,
			DrawableIds.xm01_agent_juese4, DrawableIds.xm01_agent_juese6 };// 大图标
	private int[] selectedRoleIcons = { DrawableIds.xm01_agent_juese2,
			DrawableIds.xm01_agent_juese1, DrawableIds.xm01_agent_juese3 };

	private void initViews() {
		leftRoleText = (TextView) findViewById(ViewIds.rolechose_left);
		midRoleText = (TextView) findViewById(ViewIds.rolechose_mid);
		rightRoleText = (TextView) findViewById(ViewIds.rolechose_right);
		sureButton = (Button) findViewById(ViewIds.rolechose_sure);

		leftRoleText.setOnClickListener(this);
		rightRoleText.setOnClickListener(this);
		midRoleText.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		findViewById(ViewIds.bar_left).setOnClickListener(this);
		findViewById(ViewIds.bar_right).setOnClickListener(this);
	}

	/**
	 * Reads the arrays before swapping them. The side view takes the current middle role (index 1)
	 * with its plain icon, and the middle takes the tapped role with its selected icon; then all
	 * three arrays swap index position with index 1. Example: tapping left (0) with names {agent,
	 * merchant, clerk} shows merchant on the left and agent in the middle, leaving {merchant,
	 * agent, clerk}.
	 */
	public void chooseRole(TextView textView, int position) {
		textView.setText(roleNames[1]);
		midRoleText.setText(roleNames[position]);

		Drawable drawable = getResources().getDrawable(roleIcons[1]);
		// setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
		// here to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		textView.setCompoundDrawables(null, drawable, null, null);

		Drawable drawable2 = getResources().getDrawable(
				selectedRoleIcons[position]);
		drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
				drawable2.getMinimumHeight());
		midRoleText.setCompoundDrawables(null, drawable2, null, null);

		// 交换图标
		tempRoleIcon = roleIcons[position];
		roleIcons[position] = roleIcons[1];
		roleIcons[1] = tempRoleIcon;
		// 交换选中时的图标
		tempSelectedIcon = selectedRoleIcons[position];
		selectedRoleIcons[position] = selectedRoleIcons[1];
		selectedRoleIcons[1] = tempSelectedIcon;
		// 交换角色名称
		tempRoleName = roleNames[position];
		roleNames[position] = roleNames[1];
		roleNames[1] = tempRoleName;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == ViewIds.bar_left) {
			finish();
		}
		if (v.getId() == ViewIds.bar_right) {
			ToastHelper.show(AgentChoiceRole.this, "我的记录");
		}
		// 左边文本框点击
		if (v.getId() == ViewIds.rolechose_left) {
			chooseRole(leftRoleText, 0);
		}
		if (v.getId() == ViewIds.rolechose_right) {
			chooseRole(rightRoleText, 2);
		}

		// The branch is chosen by comparing the middle text with these literals, so they must
		// match the entries in roleNames.
		if (v.getId() == ViewIds.rolechose_sure) {
			selectedRole = midRoleText.getText().toString();
			if (selectedRole.equals("代理商")) {
				// Added to ActivityStack on the agent and merchant paths, while the clerk path
				// finishes this screen instead.
				ActivityStack.activities.add(this);
				startActivity(new Intent(AgentChoiceRole.this,
						ApplyAgentStep1.class));
			} else if (selectedRole.equals("商户")) {
				ActivityStack.activities.add(this);
				startActivity(new Intent(AgentChoiceRole.this,
						ApplyMerchantStep1.class));
			} else if (selectedRole.equals("店员/业务员")) {
				startActivity(new Intent(AgentChoiceRole.this,
						ApplyClerkAndSalesmanActivity.class));
				finish();
			}
			// The slide transition runs on every confirm, including when no role text matched.
			overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBar(this, false, Color.parseColor("#47C1DC"));
		this.setContentView(ResLayout.xm_activity_choice_role);
		initViews();
	}

	/**
	 * Set only when the confirm button is pressed.
	 */
	private String selectedRole;
}
