/*
 * Binds a list of Agency items to rows that show the agency name, in one of two modes. In "next"
 * mode each row shows an arrow, and AgencyItemClickListener routes a tap. In "select" mode each
 * row shows a checkbox whose state lives in selectedFlags, indexed by position.
 * AgencyCheckListener writes those flags as checkboxes change, and getSelectedCustIds and
 * selectAllCustIds read them back as a comma-separated custId string. Items are cast to Agency
 * throughout, so T must be that type.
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

import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO.Agency;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

//代办机构适配器
public class AgencyListAdapter<T> extends BaseAdapter{
	Context context;
	private ArrayList<T> items;
	String mode;
	ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();
	String action;
	private boolean initialChecked;
	
	public AgencyListAdapter(ArrayList<T> items,Context context, String mode,String action){
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.action=action;
		
	}
	/**
	 * Only this constructor sizes selectedFlags, and only when mode is select, with one entry per
	 * item present at this time.
	 */
	public AgencyListAdapter(ArrayList<T> items,Context context, String mode,boolean initialChecked){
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
		
		// Example: flags [true, false, true] over custIds 11, 12, 13 build "11,13,", and the
		// trailing comma is cut to give "11,13".
		for (int i = 0; i < items.size(); i++) {
			AgentMyMerchantVO.Agency agency=(Agency) items.get(i);
			Log.e("选中位置", "i"+i+"   "+selectedFlags.get(i)+"   "+items.get(i));
			if (selectedFlags.get(i)) {
				ids.append(agency.getCustId() + ",");
			}
		}
		
		// With nothing selected the buffer stays empty and null is returned rather than an empty
		// string.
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
		
		// Marks every flag true and collects every custId, so the result lists all items in order.
		for (int i = 0; i < items.size(); i++) {
			AgentMyMerchantVO.Agency agency=(Agency) items.get(i);
			selectedFlags.set(i, true);	
			ids.append(agency.getCustId() + ",");
		}
		
		if(ids.toString() !=null && !ids.toString().equals("")){
		     result = ids.toString().substring(0,
				ids.toString().length() - 1);
		     // Redraws so each visible checkbox picks up its true flag and the select1 picture; an
		     // empty list skips this and returns null.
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
		AgencyViewHolder holder=null;
		
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(ResLayout.xm_item_office,null);
			holder=new AgencyViewHolder(this);
			holder.nextIcon=(ImageView) convertView.findViewById(ViewIds.iv_next);
			holder.nameView=(TextView) convertView.findViewById(ViewIds.tv_office_name);
			holder.checkBox=(CheckBox) convertView.findViewById(ViewIds.cb_item_cb_cm);
			holder.itemLayout=(LinearLayout) convertView.findViewById(ViewIds.ll_item);
			convertView.setTag(holder);
		}
		
		else{
			holder=(AgencyViewHolder) convertView.getTag();
		}
		
		//数据绑定
		Agency agency=(Agency) items.get(position);
		holder.nameView.setText(agency.getBusNm());
		// A fresh listener on each bind carries this position and agency, so a recycled row never
		// acts on the item it showed before.
		holder.itemLayout.setOnClickListener(new AgencyItemClickListener(this, holder, position,agency));
		
		//下一步模式
		if(mode.equals("next")){
			holder.nextIcon.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.GONE);
		}
		
		//checkbox模式
		if (mode.equals("select")) {
			// Detaches the old listener first; otherwise setChecked would fire the listener left
			// from the row's previous position and overwrite that position's flag.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(selectedFlags.get(position));
			//选择状态改变监听
			holder.checkBox.setOnCheckedChangeListener(new AgencyCheckListener(this,holder,position));
			holder.nextIcon.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			
			//设置checkbox的背景图片
			if (selectedFlags.get(position)) {
				holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			} 
			else{
				holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			}
		}
	
		return convertView;
	}

}
