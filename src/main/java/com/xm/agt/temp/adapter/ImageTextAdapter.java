package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.modle.AgentIvTextBean;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 证件图片列表：图片加说明，点击弹出图片预览
 */
public class ImageTextAdapter<T> extends BaseAdapter {

	Context context;
	ArrayList<AgentIvTextBean> items;

	public ImageTextAdapter(ArrayList<AgentIvTextBean> items, Context context) {
		this.items = items;
		this.context = context;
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
		ImageTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_legal_man_licence, null);
			holder = new ImageTextHolder(this);
			holder.layout = (LinearLayout) convertView.findViewById(ViewIds.ll_item);
			holder.imageView = (ImageView) convertView.findViewById(ViewIds.iv_merchant_picture);
			holder.textView = (TextView) convertView.findViewById(ViewIds.tv_picture_desc);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder) convertView.getTag();
		}
		AgentIvTextBean bean = items.get(position);
		holder.textView.setText(bean.getText());
		AgentApi.getInstance().loadImage(holder.imageView, bean.getId(), DrawableIds.xm01_agent_touxiang);
		holder.layout.setOnClickListener(new ItemPopupClickListener(this, position));
		return convertView;
	}
}
