/*
 * Binds review entries, cast to OfficeSaleCheck, into recycled rows whose child views are cached
 * in an ItemHolder kept as the view tag. mode chooses the layout: "record" shows the review time
 * and a status label whose text and colour depend on type. "check" attaches
 * OfficeCheckClickListener to the two action views and picks the label from role and the entry's
 * engSt. A recycled row keeps any text or visibility that the current entry's branches do not set
 * again.
 */
package com.xm.agt.temp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.temp.modle.pojo.OfficeSaleCheckVO.OfficeSaleCheck;
import com.xm.res.ColorIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 办事处审核列表适配器
 *
 */
public class CheckListAdapter<T> extends BaseAdapter {

    /**
     * In record mode, 1 gives green join/exit labels and 2 gives red labels plus the reason row.
     * In check mode, 0 makes the first row and label visible.
     */
    private int type;
	Context context;
	private ArrayList<T> items;
	private String mode;
	/**
	 * Only consulted in check mode: "saleman" picks the label from engSt, and "office" always
	 * shows the exit label.
	 */
	String role = "";
	
	
	public CheckListAdapter(ArrayList<T> items, Context context, String mode, int type, String role) {
		this.context = context;
		this.items = items;
		this.mode = mode;
        this.type = type;
        this.role = role;
	}
	
	/**
	 * Appends to the same list passed to the constructor. Nothing here calls notifyDataSetChanged,
	 * so the caller must.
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

	@SuppressLint("ResourceAsColor") @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemHolder holder;
		if (convertView == null) {
			// First use of a row: inflate it and cache every child view in the holder, so later
			// rebinding skips findViewById.
			convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_check_office_saleman, null);
			holder = new ItemHolder(this);
			holder.topLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_item);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_bottom_visiable);
			holder.countView = (TextView) convertView.findViewById(ViewIds.tv_merchant_name);
			holder.labelView = (TextView) convertView.findViewById(ViewIds.tv_status);
			holder.valueView = (TextView) convertView.findViewById(ViewIds.tv_name);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.tv_check_time);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.tv_apply_time);
			holder.firstRow = (RelativeLayout) convertView.findViewById(ViewIds.rl_item_select);
			holder.secondRow = (RelativeLayout) convertView.findViewById(ViewIds.rl_item_time);
			holder.amountView = (TextView) convertView.findViewById(ViewIds.tv_item_accept);
			holder.balanceView = (TextView) convertView.findViewById(ViewIds.tv_item_refuse);
			holder.thirdRow = (RelativeLayout) convertView.findViewById(ViewIds.rl_refuse_reason);
			holder.statusView = (TextView) convertView.findViewById(ViewIds.tv_reason);
			
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Whatever T is, the list must hold OfficeSaleCheck objects, or this cast throws
		// ClassCastException.
		OfficeSaleCheck result = (OfficeSaleCheck) items.get(position);
		
		holder.countView.setText(result.getRnmNm());
		holder.valueView.setText(result.getCustMbl());
		holder.subtitleView.setText("申请时间：" + result.getCrtTm());
		holder.titleView.setText("审核时间：" + result.getLmfTm());
		
		// Record rows hide the action row, show the time row and make the whole top layout
		// clickable.
		if (mode.equals("record")) {
			holder.secondRow.setVisibility(View.VISIBLE);
			holder.firstRow.setVisibility(View.GONE);
            
			holder.topLayout.setOnClickListener(new OfficeCheckClickListener(this, holder, position, items.get(position)));
            
			// Example: type 1 with engSt "2" shows "申请加入" in green. An engSt matching neither
			// value keeps the label text the row had before.
			if(type == 1){
				if(result.getEngSt().equals("2")){
					holder.labelView.setText("申请加入");
				}
				if(result.getEngSt().equals("3")){
					holder.labelView.setText("申请退出");
				}
				holder.labelView.setTextColor(context.getResources().getColor(ColorIds.xm_text_green));
			}
			// Type 2 covers the negative states. It also shows the third row with engMsg as the
			// reason, and colours the label red.
			if(type == 2){
				if(result.getEngSt().equals("-2")){
					holder.labelView.setText("申请加入");
				}
				if(result.getEngSt().equals("-3")){
					holder.labelView.setText("申请退出");
				}
				if (result.getEngSt().equals("-5")) {
					holder.labelView.setText("升级为办事处");
				}
				holder.thirdRow.setVisibility(View.VISIBLE);
				holder.statusView.setText(result.getEngMsg());
				holder.labelView.setTextColor(context.getResources().getColor(ColorIds.xm_text_red));
			}
		}
		
		if (mode.equals("check")) {
			// Both action views get their own listener carrying the same position and item.
			holder.amountView.setOnClickListener(new OfficeCheckClickListener(this, holder, position, items.get(position)));
			holder.balanceView.setOnClickListener(new OfficeCheckClickListener(this, holder, position, items.get(position)));
			
			// The review-time view is hidden for rows still awaiting a check.
			holder.titleView.setVisibility(View.GONE);
            if(type == 0){
            	holder.firstRow.setVisibility(View.VISIBLE);
            	holder.labelView.setVisibility(View.VISIBLE);
            }
            
            // For "saleman", engSt "0" gives a green "申请加入" and "4" a red "申请退出"; other values
            // leave the label unchanged. For "office", the label is the red exit text whatever
            // engSt is.
            if(role.equals("saleman")){
    			if(result.getEngSt().equals("0")){
    				holder.labelView.setText("申请加入");
    				holder.labelView.setTextColor(context.getResources().getColor(ColorIds.xm_text_green));
    			}else if(result.getEngSt().equals("4")){
    				holder.labelView.setText("申请退出");
    				holder.labelView.setTextColor(context.getResources().getColor(ColorIds.xm_text_red));
    			}
            }else if(role.equals("office")){
            	holder.labelView.setText("申请退出");
        		holder.labelView.setTextColor(context.getResources().getColor(ColorIds.xm_text_red));
            }
		}
		return convertView;
	}



}
