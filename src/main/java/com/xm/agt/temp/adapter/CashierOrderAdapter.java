/*
 * Binds clerk or cashier orders to list rows. Each row's child views are found once per inflated
 * view and kept in a CashierOrderViewHolder stored as the view's tag. On each bind the item is
 * cast to ClerkCashierOrderVO.ClerkCashier, and the source string picks which order-number and
 * time fields are shown. A new CashierOrderClickListener holding the row index is attached on
 * every bind.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.modle.pojo.ClerkCashierOrderVO;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 店员/收银员 订单列表
 */
public class CashierOrderAdapter<T>  extends BaseAdapter {   
	 
	/**
	 * Kept by reference, so addItems and outside changes to this list both change what getCount
	 * reports; callers must call notifyDataSetChanged afterwards to refresh the list.
	 */
	private ArrayList<T> items;
	private boolean hideOrderInfo;
	private String source;
	private Context context;
	
	public CashierOrderAdapter(ArrayList<T> items,Context context,boolean hideOrderInfo,String source) {
		this.context = context;
		this.items=items;
		this.hideOrderInfo = hideOrderInfo;
		this.source = source;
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
	
	@Override
	public View getView(int index, View view, ViewGroup parent) {
		CashierOrderViewHolder holder = null;
		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(ResLayout.xm_item_clerk_cashier_transaction_detail, null);   
			holder = new CashierOrderViewHolder(this);                                         
			holder.orderLayout = (LinearLayout)view.findViewById( ViewIds.order_ll);
			holder.orderNoView = (TextView)view.findViewById( ViewIds.order_01);
			holder.mobileView = (TextView)view.findViewById( ViewIds.order_02);
			holder.timeView = (TextView)view.findViewById( ViewIds.order_03);
			holder.profitView = (TextView)view.findViewById( ViewIds.order_04);
			holder.amountView = (TextView)view.findViewById( ViewIds.order_05);
			holder.itemLayout = (LinearLayout)view.findViewById( ViewIds.ll_item);
			
			view.setTag(holder);                                                        
		} else {                                                                       
			holder = (CashierOrderViewHolder) view.getTag();                           
		}                                                                              
		
		ClerkCashierOrderVO.ClerkCashier item = (ClerkCashierOrderVO.ClerkCashier) items.get(index);
		// source must be non-null; "cashier" shows flowNo and theCrtTm, and any other value shows
		// fpdNum and crtTm.
		if (source.equals("cashier")) {
			holder.orderNoView.setText("订单编号:"+item.getFlowNo());
			holder.timeView.setText(item.getTheCrtTm());
		}else {
			holder.orderNoView.setText("订单编号:"+item.getFpdNum());
			holder.timeView.setText(item.getCrtTm());
		}
		
		holder.mobileView.setText(item.getCustMbl());
		// Stored values are in hundredths: 1250 becomes "12.5" and 100 becomes "1.0", because the
		// double is printed with Java's default formatting, not fixed decimals.
		holder.profitView.setText(item.getZprof()/100.0+"");
		holder.amountView.setText(""+item.getTradAmt()/100.0);
		
		if (!hideOrderInfo) {
			//显示订单信息
			holder.orderLayout.setVisibility(View.VISIBLE);
		}
		holder.itemLayout.setOnClickListener(new CashierOrderClickListener(this, index));
		return view;      
	}

}
