package com.xm.agt.clerkboss;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

/**
 * 审核店员列表（占位：固定三行，与 OrderDetailAdapter 相同）；审核记录模式隐藏通过/拒绝按钮。
 */
public class CheckClerkAdapter extends BaseAdapter {
	final Activity activity;
	private final boolean record;

	public CheckClerkAdapter(ClerkBossCheckClerkActivity activity) {
		this(activity, false);
	}

	CheckClerkAdapter(Activity activity, boolean record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(ResLayout.xm_item_lv_clerkboss_checkclerk, null);
		}
		((TextView) convertView.findViewById(ViewIds.tv_item_cb_cc_inorout)).setText(record ? "已审核" : "申请加入");
		convertView.findViewById(ViewIds.rl_item_cb_cc_rorc).setVisibility(record ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
