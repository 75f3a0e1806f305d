package com.leaf.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有数据list和inflater，子类只需实现getItemView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected LayoutInflater inflater;
	protected List<T> list;

	public BaseListAdapter(Context context, List<T> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
