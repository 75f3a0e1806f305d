/*
 * Lists ShoperList staff entries in xm_item_merchant_my_manage rows. "next" mode shows an arrow
 * and leaves taps to StaffItemClickListener's role routing. "select" mode shows a check box; its
 * state lives in checkedStates, is updated through StaffCheckChangeListener and is read back by
 * getSelectedCustIds. role, type and busList are read only by the click listener.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.agt.temp.modle.pojo.HomeInfoVO;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class StaffListAdapter<T> extends BaseAdapter {

	Context context;
	ArrayList<T> items;
	String mode;
	String role;
	/**
	 * One flag per item index. Only the three-argument constructor fills it with false, so select
	 * mode depends on that constructor.
	 */
	ArrayList<Boolean> checkedStates = new ArrayList<Boolean>();
	ArrayList<HomeInfoVO.BusList> busList;
	int type;
	
	public StaffListAdapter(ArrayList<T> items, Context context, String mode){
		this.context = context;
		this.items = items;
		this.mode = mode;
		for(int i = 0; i < items.size(); i++) {
			checkedStates.add(false);
		}
	}
	
	/**
	 * Leaves checkedStates empty; role is read by StaffItemClickListener.
	 */
	public StaffListAdapter(ArrayList<T> items, Context context, String mode, String role){
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.role = role;
	}
	
	/**
	 * type becomes the request code of SelectStaffActivity, and busList is passed to it as an
	 * extra.
	 */
	public StaffListAdapter(ArrayList<T> items, Context context, String mode, String role, int type, ArrayList<HomeInfoVO.BusList> busList){
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.role = role;
		this.type = type;
		this.busList = busList;
	}
	
	/**
	 * 获取选中的员工id
	 * 
	 * @return
	 */
	public String getSelectedCustIds(){
		// Joins the custIds of checked entries with commas, then cuts the trailing comma. Example:
		// ids 11, 12, 13 with the first and third checked build "11,13," and return "11,13". With
		// nothing checked the result is null.
		StringBuffer result = new StringBuffer(256);
		for(int i = 0; i < items.size(); i++) {
			StaffOfMerchantBean.ShoperList s = (StaffOfMerchantBean.ShoperList) items.get(i);
			// Indexed by item position, so checkedStates needs at least items.size() entries.
			if(checkedStates.get(i)){
				Log.e("选中：", s.getBusNm());
				result.append(s.getCustId() + ",");
			}
		}
		String sub = null;
		if(result.toString() != null && !result.toString().equals("")){
			sub = result.toString().substring(0, result.toString().length() - 1);
			Log.e("result：", sub);
		}
		return sub;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		StaffViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_merchant_my_manage, null);
			holder = new StaffViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.tv_merchant_name);
			holder.addressText = (TextView) convertView.findViewById(ViewIds.tv_merchant_adress);
			holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.cb_del_merchant);
			holder.arrowIcon = (ImageView) convertView.findViewById(ViewIds.iv_next);
			holder.itemLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_item);
			convertView.setTag(holder);
		} else {
			holder = (StaffViewHolder) convertView.getTag();
		}

		StaffOfMerchantBean.ShoperList result = (StaffOfMerchantBean.ShoperList) items.get(position);
		
		// New listeners on every bind, because a recycled row now shows a different position.
		holder.itemLayout.setOnClickListener(new StaffItemClickListener(this, holder, position));
		// The check listener is attached before setChecked below. Restoring a state that differs
		// from the recycled box's state fires it, which applies the matching background and writes
		// the same value back.
		holder.checkBox.setOnCheckedChangeListener(new StaffCheckChangeListener(this, holder, position));
		
		if(mode.equals("next")){
			holder.arrowIcon.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.GONE);
		}
		if(mode.equals("select")){
			holder.arrowIcon.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(checkedStates.get(position));
		}
		
		holder.nameText.setText(result.getBusNm());
		// A non-empty address is shown after the mobile number; otherwise the line reads "账号："
		// plus the mobile number.
		if(result.getBusAddr() != null && !result.getBusAddr().equals("")){
			holder.addressText.setText(result.getCustMbl() + " " + result.getBusAddr());
		}else{
			holder.addressText.setText("账号：" + result.getCustMbl());
		}
		
		return convertView;
	}
}
