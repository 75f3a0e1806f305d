/*
 * Lists role permissions (RolePemList) with checkboxes and collects the checked ones as a
 * comma-separated id string. Initial checks come from matching each item's pemId against the
 * selected list at construction. After that, checkedStates holds the selection and
 * PermissionCheckedListener changes it. getView detaches the listener while rebinding, so the
 * rebind itself records nothing.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.modle.RolePerssionBean.RolePemList;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class RolePermissionAdapter<T> extends BaseAdapter {

	private ArrayList<T> items;
	private ArrayList<T> selectedItems;
	private Context context;

	/**
	 * One Boolean per item at the same index; its size is fixed at construction, so get(index)
	 * fails for any item added later.
	 */
	ArrayList<Boolean> checkedStates;

	public RolePermissionAdapter( ArrayList<T> items,ArrayList<T> selectedItems,Context context) {
		this.context = context;
		this.items = items;
		this.selectedItems = selectedItems;
		checkedStates = new ArrayList<Boolean>();
		// Items with pemIds 1, 2, 3 and a selected list holding 2 give states false, true, false.
		for (int i = 0; i < items.size(); i++) {
			boolean checked = false;
			RolePemList item = (RolePemList) items.get(i);
			for (int j = 0; j < selectedItems.size(); j++) {
				if (((RolePemList) selectedItems.get(j)).getPemId() == item.getPemId()) {
					checked = true;
					break;
				}
			}
			checkedStates.add(checked);
		}

	}
	
	/**
	 * Each checked pemId is appended with a trailing comma, then the last character is dropped:
	 * checked ids 3 and 7 give "3,7," and then "3,7". With nothing checked, "" is returned before
	 * the substring, which would fail on an empty buffer.
	 */
	public String getSelectedIds() {
		StringBuffer sb = new StringBuffer(256);
		for (int i = 0; i < items.size(); i++) {
			RolePemList item = (RolePemList) items.get(i);
			Log.e("选中位置", "i" + i + "   " + checkedStates.get(i) + "   " + items.get(i));
			if(checkedStates.get(i)){
				sb.append(item.getPemId()+",");
			}
		}
		Log.e("选中集合大小：", sb.toString().trim()+"");
		if (sb.toString() == null || sb.toString().equals("")) {
			return "";
		} 
		// 去掉末尾的逗号
		String lastStr = sb.toString().substring(0, sb.toString().length()-1);
		return lastStr;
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
		PermissionViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(ResLayout.xm_item_permission_change, null);
			holder = new PermissionViewHolder(this);
			holder.nameView = (TextView) view.findViewById(ViewIds.tv_permission_text);
			holder.checkBox = (CheckBox) view.findViewById(ViewIds.cb_permission);
			holder.itemLayout = (LinearLayout) view.findViewById(ViewIds.ll_select_item);
			view.setTag(holder);
		} else {
			holder = (PermissionViewHolder) view.getTag();
		}
		RolePemList rolePemList = (RolePemList) items.get(index);
		holder.nameView.setText(rolePemList.getPemNm());

		// 根据checkedStates更新cb的val (传过来的选中项已在构造时标记); 先去掉旧监听, 复用的行不改别的位置
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(checkedStates.get(index));
		// The background is set here because the change listener is detached during setChecked and
		// would not update it.
		holder.checkBox.setBackgroundResource(checkedStates.get(index) ? DrawableIds.xm01_agnet_select1
				: DrawableIds.xm01_agnet_select2);
		//设置item的点击事件
		holder.itemLayout.setOnClickListener(new PermissionItemClickListener(this, holder, index));
		
		//设置每个选择框的监听
		holder.checkBox.setOnCheckedChangeListener(new PermissionCheckedListener(this, holder, index));
		return view;
	}

}
