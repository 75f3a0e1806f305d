/*
 * Feeds a grid with one text cell per item, reusing recycled cells through a PermissionNameHolder
 * kept in the view tag. PermissionDistributionAdapter creates a new instance for each row it
 * binds, over either a group's permission list or its own whole item list.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xm.agt.temp.modle.RolePerssionBean.RolePemList;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

//权限名称显示grid适配器
public class PermissionNameAdapter<T> extends BaseAdapter {
	private Context context;
	private ArrayList<T> items;

	/**
	 * Grid adapter for permission names: RolePemList items show their name, any other item (the
	 * edit records' placeholder text) itself.
	 */
	public PermissionNameAdapter(ArrayList<T> items, Context context) {
		this.context = context;
		this.items = items;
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

		PermissionNameHolder holder = null;
		// A new cell is inflated and its name view cached only once; recycled cells reuse the
		// cached view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					ResLayout.xm_item_permission_name, null);
			holder = new PermissionNameHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(ViewIds.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (PermissionNameHolder) convertView.getTag();
		}

		// 修改记录页的占位记录是文字, 其余都是 RolePemList
		Object item = items.get(position);
		// Example: a RolePemList shows getPemNm, a plain string shows itself, and a null item
		// shows "null".
		holder.nameView.setText(item instanceof RolePemList ? ((RolePemList) item).getPemNm() : String.valueOf(item));

		return convertView;
	}
}
