/*
 * Binds merchant review entries (AgentCheckVO.CheckMerchant) to list rows in one of two modes
 * fixed at construction. Type "record" shows reviewed history with times, status colour and
 * refusal reason; type "check" shows pending entries with accept and refuse buttons. Child views
 * are looked up once per inflated view and kept in a CheckMerchantViewHolder tag. Each bind builds
 * a new CheckMerchantClickListener with the holder, index and item, so clicks act on the row's
 * current data.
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

import com.xm.agt.temp.modle.pojo.AgentCheckVO;
import com.xm.res.ColorIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/*******************
 * 审核商户记录  数据适配器
 *
 ******************/
public class CheckMerchantAdapter<T>  extends BaseAdapter {   
	 
	private ArrayList<T> items;
	/**
	 * Review state applied to every row alike. In record mode, 1 gives green status text, and 2
	 * and 3 give red text with the refusal reason shown. In check mode, 1 shows the select area
	 * and 2 hides the bottom area.
	 */
	private int state;
	/**
	 * Display mode; getView calls type.equals, so it must be non-null, and a value other than
	 * "record" or "check" binds no item data.
	 */
	private String type;
	/**
	 * Package-private so CheckMerchantClickListener can start activities from it.
	 */
	Context context;
	
	public CheckMerchantAdapter(ArrayList<T> items,Context context,String type,int state) {
		this.context = context;
		this.items=items;
		this.type = type;
		this.state = state;
	}
	
	public void addItems(ArrayList<T> items){
		this.items.addAll(items);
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
	
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int index, View view, ViewGroup parent) {
		CheckMerchantViewHolder holder = null;
		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(ResLayout.xm_item_check_record, null);   
			holder = new CheckMerchantViewHolder(this);                                         
			holder.itemLayout = (LinearLayout)view.findViewById( ViewIds.ll_item);  
			holder.bottomLayout = (LinearLayout)view.findViewById( ViewIds.ll_bottom_visiable);
			holder.merchantNameView = (TextView)view.findViewById( ViewIds.tv_merchant_name);
			holder.affiliationView = (TextView)view.findViewById( ViewIds.tv_item_cb_cc_adress);
			holder.statusView = (TextView)view.findViewById( ViewIds.tv_status);
			holder.nameView = (TextView)view.findViewById( ViewIds.tv_name);
			holder.checkTimeView = (TextView)view.findViewById( ViewIds.tv_check_time);
			holder.applyTimeView = (TextView)view.findViewById( ViewIds.tv_apply_time);
			holder.licenseNoView = (TextView)view.findViewById( ViewIds.tv_lisenice_no);
			holder.merchantAddressView = (TextView)view.findViewById( ViewIds.tv_merchant_adress);
			holder.selectLayout  = (RelativeLayout) view.findViewById( ViewIds.rl_item_select);
			holder.timeLayout  = (RelativeLayout) view.findViewById( ViewIds.rl_item_time);
			holder.acceptView = (TextView)view.findViewById( ViewIds.tv_item_accept);
			holder.refuseView = (TextView)view.findViewById( ViewIds.tv_item_refuse);
			
			holder.refuseReasonLayout = (RelativeLayout) view.findViewById( ViewIds.rl_refuse_reason);
			holder.reasonView = (TextView)view.findViewById( ViewIds.tv_reason);
			holder.typeNameView = (TextView)view.findViewById( ViewIds.tv_type_name);
			
			view.setTag(holder);                                                        
		} else {                                                                       
			holder = (CheckMerchantViewHolder) view.getTag();                           
		}      
		
		AgentCheckVO.CheckMerchant item = (AgentCheckVO.CheckMerchant) items.get(index);
		if (type.equals("record")) {
			holder.timeLayout.setVisibility(View.VISIBLE);
			// Only record mode wires the whole item layout to a click listener.
			holder.itemLayout.setOnClickListener(new CheckMerchantClickListener(this,
					holder, index, item));
			if (state == 1) {
				// 更改颜色
				holder.statusView.setText("");
				holder.statusView.setTextColor(context.getResources().getColor(ColorIds.xm_text_green));
			}
			if (state == 2) {
				holder.statusView.setText("");
				holder.statusView.setTextColor(context.getResources().getColor(ColorIds.xm_text_red));
				holder.refuseReasonLayout.setVisibility(View.VISIBLE);
				holder.reasonView.setText(item.getEngMsg());
			}
			if (state == 3) {
				holder.statusView.setText("");
				holder.refuseReasonLayout.setVisibility(View.VISIBLE);
				holder.reasonView.setText(item.getEngMsg());
				holder.statusView.setTextColor(context.getResources().getColor(ColorIds.xm_text_red));
			}
			holder.merchantNameView.setText(item.getBusName());
			// The three names are joined with slashes only when both agency and sale names are
			// non-empty: dls "D", agency "A", sale "S" gives "归属：D/A/S". If just one is non-empty,
			// the next branch appends both and reads null as empty, so agency "A" with sale null
			// or "" gives "归属：D/A". With neither, only "归属：D" is shown.
			if (item.getAgncyNm()!=null&&!item.getAgncyNm().equals("")&&item.getSaleNm()!=null&&!item.getSaleNm().equals("")) {
				holder.affiliationView.setText("归属：" + item.getDlsNm()+ "/" + item.getAgncyNm()+  "/" + item.getSaleNm());
			}else if((item.getAgncyNm()!=null&&!item.getAgncyNm().equals(""))||(item.getSaleNm()!=null&&!item.getSaleNm().equals(""))){
				holder.affiliationView.setText("归属：" + item.getDlsNm()+ "/" + (item.getAgncyNm()!=null?item.getAgncyNm():"")+ (item.getSaleNm()!=null?item.getSaleNm():""));
			}else{
				holder.affiliationView.setText("归属：" + item.getDlsNm());
			}
			holder.nameView.setText(item.getLegalName());
			holder.licenseNoView.setText(item.getBusNum());
			holder.merchantAddressView.setText(item.getBusAddr());
			holder.typeNameView.setText(item.getTypeName());
			holder.applyTimeView.setText("申请时间:" + item.getCrtTm());
			holder.checkTimeView.setText("审核时间:" + item.getLmfTm());
		}
		// Both buttons get the same listener class, which tells them apart by view id.
		if (type.equals("check")) {
			holder.acceptView.setText("审核");
			holder.acceptView.setOnClickListener(new CheckMerchantClickListener(this,
					holder, index, item));
			holder.refuseView.setOnClickListener(new CheckMerchantClickListener(this,
					holder, index, item));
			if (state == 1) {
				holder.selectLayout.setVisibility(View.VISIBLE);
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("");
				holder.statusView.setTextColor(context.getResources().getColor(ColorIds.xm_text_yellow));
			}
			if (state == 2) {
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("");
				holder.bottomLayout.setVisibility(View.GONE);
				holder.statusView.setTextColor(context.getResources().getColor(ColorIds.xm_text_yellow));
			}
			holder.merchantNameView.setText(item.getBusName());
			// Unlike record mode, check mode shows only the dls name as affiliation.
			holder.affiliationView.setText("归属：" + item.getDlsNm());
			holder.nameView.setText(item.getLegalName());
			holder.licenseNoView.setText(item.getBusNum());
			holder.merchantAddressView.setText(item.getBusAddr());
			holder.typeNameView.setText(item.getTypeName());
		}

		return view;      
	}

}
