/*
 * Binds SaleMan items to rows that show name, phone and merchant count, in one of two modes.
 * "select" mode shows a checkbox per row; "next" mode shows an arrow icon and the count. Checkbox
 * state lives in selectedFlags by position and is read back by getSelectedCustIds and
 * selectAllCustIds as comma-separated custIds; a CheckChangeListener is attached to each checkbox
 * at bind. Row taps go to a SalesmanClickListener built with this adapter, the holder, the
 * position and the item. Items are cast to SaleMan throughout, so T must be that type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO.SaleMan;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

//业务员列表适配器
public class SalesmanAdapter<T> extends BaseAdapter{
	
	Context context;
	private ArrayList<T> items;
	String mode;
	ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();
	String action;
	private boolean initialChecked;	
	
	
	public SalesmanAdapter(ArrayList<T> items,Context context, String mode,String action){
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.action=action;
		
	}
	
	/**
	 * Only this constructor sizes selectedFlags, and only in select mode, with one entry per item
	 * present now; the other constructor leaves it empty.
	 */
	public SalesmanAdapter(ArrayList<T> items,Context context, String mode,boolean initialChecked){
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.initialChecked = initialChecked;
		
		if(mode.equals("select")){
			if(!initialChecked){
              for (int i = 0; i < items.size(); i++) {
				selectedFlags.add(true);
			 }	
           }else{
        	  for (int i = 0; i < items.size(); i++) {
  				selectedFlags.add(false);
  			 }
           }
			
		}
	}
	
	/**
	 * 返回选中各项的custId，以逗号分隔
	 */
	public String getSelectedCustIds() {
		
		StringBuffer ids = new StringBuffer(256);
		String result = null;
		
		// Example: flags [false, true] over custIds 7 and 8 append "8,", and the trailing comma is
		// cut, giving "8".
		for (int i = 0; i < items.size(); i++) {
			AgentMyMerchantVO.SaleMan salesMan=(SaleMan) items.get(i);
			Log.e("选中位置", "i"+i+"   "+selectedFlags.get(i)+"   "+items.get(i));
			if (selectedFlags.get(i)) {
				ids.append(salesMan.getCustId() + ",");
			}
		}
		
		// No selection leaves the buffer empty, so null is returned.
		if(ids.toString() !=null && !ids.toString().equals("")){
		     result = ids.toString().substring(0,
				ids.toString().length() - 1);
		     Log.e("选中集合大小：", ids.toString());
		}else{
			 result = null;
		}
		return result;
		
	}
	/**
	 * 全选并返回各项的custId，以逗号分隔
	 */
	public String selectAllCustIds() {
		
		StringBuffer ids = new StringBuffer(256);
		String result = null;
		
		for (int i = 0; i < items.size(); i++) {
			AgentMyMerchantVO.SaleMan salesMan=(SaleMan) items.get(i);
			// Needs one flag per item already, since ArrayList.set throws for a missing index
			// rather than adding it.
			selectedFlags.set(i, true);	
			ids.append(salesMan.getCustId() + ",");
		}
		
		if(ids.toString() !=null && !ids.toString().equals("")){
		     result = ids.toString().substring(0,
				ids.toString().length() - 1);
		     // Redraws so visible rows show the checked picture for every flag.
		     notifyDataSetChanged();
		     Log.e("result：", result);
		}else{
			 result = null;
		}
		return result;
		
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
		
		SalesmanHolder holder=null;
		
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(ResLayout.xm_item_select_salesman,null);
			holder=new SalesmanHolder(this);
			holder.avatar=(ImageView) convertView.findViewById(ViewIds.iv_salesman_hearder);
			holder.nameView=(TextView) convertView.findViewById(ViewIds.tv_salesman_name);
			holder.arrowIcon=(ImageView) convertView.findViewById(ViewIds.iv_salesman_flag);
			holder.phoneView=(TextView) convertView.findViewById(ViewIds.tv_salesman_phone);
			holder.checkBox=(CheckBox) convertView.findViewById(ViewIds.cb_salesman);
			holder.container=(RelativeLayout) convertView.findViewById(ViewIds.rl_radio_button);
			holder.tagIcon=(ImageView) convertView.findViewById(ViewIds.iv_next);
			holder.addressView=(TextView) convertView.findViewById(ViewIds.tv_merchant_num);
			convertView.setTag(holder);
		}
		
		else{
			holder=(SalesmanHolder) convertView.getTag();
		}
		
		//数据绑定
		SaleMan saleMan=(SaleMan) items.get(position);
		holder.nameView.setText(saleMan.getSaleManNm());
		holder.phoneView.setText("电话："+saleMan.getCustMbl());
		// Example: a busCount of 3 shows "3家商户". The click listener that follows is built fresh on
		// each bind, tying the container to this row's position and item.
		holder.addressView.setText(saleMan.getBusCount()+"家商户");
	
		//点击事件
		holder.container.setOnClickListener(new SalesmanClickListener(this,holder,position,saleMan));
		
		//选择模式
		if(mode.equals("select")){
			// Clears the listener first so setChecked does not fire the one left from the row's
			// previous position.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(selectedFlags.get(position));
			//选择状态改变监听
			holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this,holder,position));
			holder.tagIcon.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			// Select mode hides the merchant count and next mode shows it again, which a recycled
			// row needs.
			holder.addressView.setVisibility(View.GONE);
			
			//设置checkbox的背景图片
			if (selectedFlags.get(position)) {
				holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			} 
			else{
				holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			}
		}
		
		//不选择模式
		if(mode.equals("next")){
			holder.tagIcon.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.GONE);
			holder.addressView.setVisibility(View.VISIBLE);
			

		}
		
		return convertView;
	}
	
	

}
