/*
 * Abstract base for a merchant's staff list; rows show name, mobile and a role label from custTp,
 * plus an optional checkbox. Subclasses supply onItemCheckChanged, which StaffCheckedListener
 * calls with the row position on each toggle. The adapter never writes checkedStates itself, so
 * the map holder must update it for checks to survive row recycling.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.Map;

/******************
 * 可选择的Adapter
 ********************/

public abstract class SelectableStaffAdapter<T> extends BaseAdapter {
	private ArrayList<T> items;
	private Context context;
	/**
	 * Shared with the caller by reference and keyed by row position.
	 */
	private Map<Integer, Boolean> checkedStates;
	private boolean selectable;

	/**
	 * This constructor leaves selectable false and checkedStates null, so rows never get checkbox
	 * handling.
	 */
	public SelectableStaffAdapter(Context context, ArrayList<T> items) {
		this.context = context;
		this.items = items;
	}

	public abstract void onItemCheckChanged(int position, boolean isChecked);

	public SelectableStaffAdapter(Context context, ArrayList<T> items,
			Boolean selectable, Map<Integer, Boolean> checkedStates) {
		this.context = context;
		this.items = items;
		this.selectable = selectable;
		this.checkedStates = checkedStates;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		SelectableStaffHolder holder = null;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(ResLayout.xm_item_lv_clerkboss_clerkmanager,null);
			holder = new SelectableStaffHolder(this);
			holder.avatarView = (ImageView) view.findViewById(ViewIds.iv_item_cb_cm);
			holder.nameView = (TextView) view.findViewById(ViewIds.tv_item_cb_cm_name);
			holder.mobileView = (TextView) view.findViewById(ViewIds.tv_item_cb_cm_clerknumber);
			holder.roleView = (TextView) view.findViewById(ViewIds.tv_dy_role);
			holder.checkBox = (CheckBox) view.findViewById(ViewIds.cb_item_cb_cm);
			view.setTag(holder);
		} else {
			holder = (SelectableStaffHolder) view.getTag();
		}

		if (selectable) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setOnCheckedChangeListener(null);
			// A non-null map must hold a value for every shown index; a missing key yields null,
			// and unboxing it here throws NullPointerException.
			if (checkedStates != null) {
				if (checkedStates.get(index)) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			}
			holder.checkBox.setOnCheckedChangeListener(new StaffCheckedListener(this, index));
		}

		StaffOfMerchantBean.DyList item = (StaffOfMerchantBean.DyList) items.get(index);
		holder.nameView.setText(item.getCustNm());
		holder.mobileView.setText(item.getCustMbl());
		// custTp 5 shows "店员" and 6 shows "收银员"; any other value leaves the role text unchanged.
		if (item.getCustTp() == 5) {
			holder.roleView.setText("店员");
		}
		if (item.getCustTp() == 6) {
			holder.roleView.setText("收银员");
		}
		return view;
	}
}
