package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.modle.OrderDeteilBean;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 订单详情的分润期数列表：期数、结算时间、分润金额，已结算的打勾
 */
public class ImageListAdapter<T> extends BaseAdapter {

	Context context;
	private ArrayList<OrderDeteilBean.OrderDetail> items;
	String roleType;

	public ImageListAdapter(ArrayList<OrderDeteilBean.OrderDetail> items, Context context, String roleType) {
		this.items = items;
		this.context = context;
		this.roleType = roleType;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_lv_clerkboss_orderdetail, null);
			holder = new ImageItemHolder(this);
			holder.leftImage = (ImageView) convertView.findViewById(ViewIds.iv_item_cb_od);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_qishu);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_time);
			holder.extraView = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_no);
			holder.valueView = (TextView) convertView.findViewById(ViewIds.tv_item_cb_od_income);
			holder.rightImage = (ImageView) convertView.findViewById(ViewIds.iv_item_cb_od_yes);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}
		OrderDeteilBean.OrderDetail detail = items.get(position);
		holder.titleView.setText("第" + detail.getPlnTg() + "期");
		holder.subtitleView.setText(detail.getBalTime());
		DialogHelper.showAmount(context, DialogHelper.formatAmount(detail.getDistrAmt() / 100.0), holder.valueView);
		// 已结算：打勾；否则显示“未结算”
		if (detail.getBalSt() == 2) {
			holder.extraView.setVisibility(View.INVISIBLE);
			holder.rightImage.setVisibility(View.VISIBLE);
			holder.leftImage.setImageResource(DrawableIds.xm01_agent_icon_list15);
		} else {
			holder.extraView.setVisibility(View.VISIBLE);
			holder.rightImage.setVisibility(View.GONE);
			holder.leftImage.setImageResource(DrawableIds.xm01_agent_icon_list14);
		}
		return convertView;
	}
}
