/*
 * Row adapter for the order-detail screen with a fixed six rows. Each row is inflated once and its
 * views are cached in an OrderDetailViewHolder stored as the view's tag. A recycled row is then
 * only refilled with its period label and its first-row or other-row styling.
 */
package com.xm.agt.clerkboss;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

public class OrderDetailAdapter extends BaseAdapter {
	final ClerkBossOrderDetailActivity activity;
	public OrderDetailAdapter(ClerkBossOrderDetailActivity context)
	{
		this.activity=context;
	}
	
	@Override
	public int getCount() {
		// The count is a constant six; it does not depend on any data held by the activity.
		return 6;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the boxed position, and every id is 0.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailViewHolder vh;
		if (convertView == null)
		{
			// The layout is inflated with a null parent, so its root layout parameters are not
			// taken from the list.
			convertView = LayoutInflater.from(activity.getApplication()).inflate(ResLayout.xm_item_lv_clerkboss_orderdetail, null);
			vh = new OrderDetailViewHolder(this);
			vh.icon = (ImageView) convertView.findViewById(ViewIds.iv_item_cb_od);
			vh.periodText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_qishu);
			vh.timeText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_time);
			vh.noText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_no);
			vh.incomeText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_income);
			vh.checkIcon = (ImageView) convertView.findViewById(ViewIds.iv_item_cb_od_yes);
			// The tag lets a recycled row skip the findViewById lookups on later calls.
			convertView.setTag(vh);
		} else {
			vh = (OrderDetailViewHolder) convertView.getTag();
		}
		// Periods are counted from one: position 0 shows 第1期 and position 5 shows 第6期.
		vh.periodText.setText("第" + (position + 1) + "期");
		// Both branches set all three views, so a recycled row never keeps the other branch's
		// visibility or icon.
		if (position == 0) {
			vh.noText.setVisibility(View.INVISIBLE);
			vh.checkIcon.setVisibility(View.VISIBLE);
			vh.icon.setImageResource(DrawableIds.xm01_agent_icon_list15);
		} else {
			vh.noText.setVisibility(View.VISIBLE);
			vh.checkIcon.setVisibility(View.GONE);
			vh.icon.setImageResource(DrawableIds.xm01_agent_icon_list14);
		}
		return convertView;
	}

}
