package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 可多选的业务员列表（分配业务员）
 */
public class SelectableAdapter<T> extends BaseAdapter {

	Context context;
	private ArrayList<AgentMyMerchantVO.SaleMan> items;
	String mode;
	/** 每项是否选中 */
	ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();

	/**
	 * initialUnchecked 为 true 时全部不选，为 false 时全部选中
	 */
	public SelectableAdapter(ArrayList<AgentMyMerchantVO.SaleMan> items, Context context, String mode,
			boolean initialUnchecked) {
		this.items = items;
		this.context = context;
		this.mode = mode;
		for (int i = 0; i < items.size(); i++) {
			checkedStates.add(!initialUnchecked);
		}
	}

	/** 全选 */
	public void selectAll() {
		for (int i = 0; i < checkedStates.size(); i++) {
			checkedStates.set(i, true);
		}
		notifyDataSetChanged();
	}

	/**
	 * 返回选中各项的custId，以逗号分隔；没有选中返回 null
	 */
	public String getSelectedIds() {
		StringBuffer ids = new StringBuffer(256);
		for (int i = 0; i < items.size(); i++) {
			if (checkedStates.get(i)) {
				ids.append(items.get(i).getCustId() + ",");
			}
		}
		if (ids.length() == 0) {
			return null;
		}
		return ids.substring(0, ids.length() - 1);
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
		CheckableViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_select_salesman, null);
			holder = new CheckableViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(ViewIds.iv_salesman_hearder);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.tv_salesman_name);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.tv_salesman_phone);
			holder.detailView = (TextView) convertView.findViewById(ViewIds.tv_merchant_num);
			holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.cb_salesman);
			holder.arrowView = (ImageView) convertView.findViewById(ViewIds.iv_next);
			holder.badgeView = (ImageView) convertView.findViewById(ViewIds.iv_salesman_flag);
			convertView.setTag(holder);
		} else {
			holder = (CheckableViewHolder) convertView.getTag();
		}
		AgentMyMerchantVO.SaleMan saleMan = items.get(position);
		holder.nameView.setText(saleMan.getSaleManNm());
		holder.subtitleView.setText("电话：" + saleMan.getCustMbl());
		holder.detailView.setVisibility(View.GONE);
		holder.arrowView.setVisibility(View.GONE);
		holder.checkBox.setVisibility(View.VISIBLE);
		// 先去掉旧监听再设置状态，避免复用的行改到别的位置
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(checkedStates.get(position));
		holder.checkBox.setBackgroundResource(checkedStates.get(position) ? DrawableIds.xm01_agnet_select1
				: DrawableIds.xm01_agnet_select2);
		holder.checkBox.setOnCheckedChangeListener(new CheckableCheckedListener(this, holder, position));
		return convertView;
	}
}
