/*
 * Binds ClerkMsg entries into xm_item_check_merchant rows, caching child views in a
 * MerchantViewHolder stored as the view tag. Mode "record" hides the accept/refuse bar. Mode
 * "check" shows the bar and attaches a ClerkItemClickListener to each button; the listener uses
 * this adapter's context to start screens. The status text and colour come from engSt alone.
 */
package com.xm.agt.temp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.temp.modle.CheckRecordBean.ClerkMsg;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class MerchantListAdapter<T> extends BaseAdapter {

	/**
	 * Package-private so ClerkItemClickListener can start activities with it.
	 */
	Context context;
	private ArrayList<T> items;
	private String mode;
	
	public MerchantListAdapter(ArrayList<T> items, Context context, String mode) {
		this.context = context;
		this.items = items;
		this.mode = mode;
	}

	/**
	 * Appends to the list shared with the caller, who must then call notifyDataSetChanged.
	 */
	public void addItems(ArrayList<T> items) {
		this.items.addAll(items);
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
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		MerchantViewHolder holder;
		if (convertView == null) {
			// First use of a row: inflate it and keep its child views in the holder for reuse.
			convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_check_merchant, null);
			holder = new MerchantViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_cc_name);
			holder.statusText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_cc_inorout);
			holder.idText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_cc_xmid);
			holder.timeText = (TextView) convertView.findViewById(ViewIds.tv_item_cb_cc_time);
			holder.refuseButton = (Button) convertView.findViewById(ViewIds.bt_item_cb_cc_refuse);
			holder.acceptButton = (Button) convertView.findViewById(ViewIds.bt_item_cb_cc_accept);
			holder.rorcLayout = (RelativeLayout) convertView.findViewById(ViewIds.rl_item_cb_cc_rorc);
			convertView.setTag(holder);
		} else {
			holder = (MerchantViewHolder) convertView.getTag();
		}

		// The list must hold ClerkMsg objects whatever T is.
		final ClerkMsg result = (ClerkMsg) items.get(position);
		
		// Any mode other than these two leaves the bar as the recycled row had it.
		if (mode.equals("record")) {
			holder.rorcLayout.setVisibility(View.GONE);
		}		
		if (mode.equals("check")) {
			holder.rorcLayout.setVisibility(View.VISIBLE);
			
			// Two separate listener objects, one per button; the listener tells them apart by view
			// id.
			holder.acceptButton.setOnClickListener(new ClerkItemClickListener(this, result, position));
			holder.refuseButton.setOnClickListener(new ClerkItemClickListener(this, result, position));
		}
		
		holder.nameText.setText(result.getRnmNm());
		holder.idText.setText(result.getCustMbl());
		holder.timeText.setText(result.getCrtTm());
		
		// Maps engSt to a label: "0" is a green join and "4" a red exit, "2"/"3" show green "已通过",
		// and "-2"/"-3" show red "已拒绝". Example: "-3" gives "已拒绝" in #de1f27. Other values keep
		// the recycled row's text.
		if (result.getEngSt().equals("0")) {
			holder.statusText.setText("申请加入");
			holder.statusText.setTextColor(Color.parseColor("#6fbe67"));
		}
		if (result.getEngSt().equals("4")) {
			holder.statusText.setText("申请退出");
			holder.statusText.setTextColor(Color.parseColor("#de1f27"));
		}
		if (result.getEngSt().equals("2") || result.getEngSt().equals("3")) {
			holder.statusText.setText("已通过");
			holder.statusText.setTextColor(Color.parseColor("#6fbe67"));
		}
		if(result.getEngSt().equals("-2") || result.getEngSt().equals("-3")){
			holder.statusText.setText("已拒绝");
			holder.statusText.setTextColor(Color.parseColor("#de1f27"));
		}
		
		return convertView;
	}



}
