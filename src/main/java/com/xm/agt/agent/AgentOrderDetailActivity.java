/*
 * Shows the details of one order, identified by the _id intent extra. createContentView binds the
 * header text views and the list, then posts a query for that id. loadData repeats the same query,
 * and replies go to handler rather than being returned. showOrderDetail takes a parsed result and
 * fills the header from its first entry: order number, masked phone, amounts in hundredths,
 * counts, time and a coloured settlement status. It then gives the whole result list to an
 * ImageListAdapter.
 */
package com.xm.agt.agent;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.adapter.ImageListAdapter;
import com.xm.agt.temp.base.AgentBaseActivity;
import com.xm.agt.temp.modle.OrderDeteilBean;
import com.xm.agt.temp.modle.url.UrlPaths;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AgentOrderDetailActivity extends AgentBaseActivity{

	private LinearLayout orderDetailLayout;
	private View rootView;
	private ListView orderListView;
	private ImageListAdapter orderAdapter;
	//数据部分
	private TextView orderNumText,telText,statusText,incomeText,moneyText,profitSizeText,goodsSizeText,tradeTimeText,totalMoneyText;
	private ArrayList<OrderDeteilBean.OrderDetail> orderDetails;
	private String roleType = "agent";
	private final int requestCode=101;
	private String orderId = "";
	
	/**
	 * Sends the order id under the key fpdId with requestCode 101. The reply goes to handler, not
	 * to a return value, so the view fields are filled later.
	 */
	private void loadOrderDetail(String orderId){
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("fpdId", orderId);
		AgentApi.getInstance().postRequest(UrlPaths.queryDisrById, this, handler, requestCode, map);
	}
	
	@Override
	protected void loadData() {
		loadOrderDetail(orderId);
	}
	
	/**
	 * Expects a result list with at least one entry. Every header field comes from the first
	 * entry, while the whole list feeds the adapter.
	 */
	public void showOrderDetail(OrderDeteilBean orderDeteilBean){
		orderDetails=orderDeteilBean.getResult();
		OrderDeteilBean.OrderDetail orderDetail = orderDetails.get(0);
		
		orderNumText.setText(orderDetails.get(0).getFpdNum());
		String tellStr = orderDetails.get(0).getCustMbl();
		Log.e("tell:", tellStr);
		// Keeps the first three characters and everything from index 7, so 13812345678 shows as
		// 138****5678. The string needs at least seven characters for substring to succeed.
		telText.setText(tellStr.substring(0, 3)+"****"+tellStr.substring(7));
		Log.e("tell:", telText.getText().toString());
		// Amounts are divided by 100.0, so 12345 shows as 123.45 and 500 shows as 5.0.
		incomeText.setText(orderDetail.getYjAmt()/100.0+"");
		moneyText.setText(orderDetail.getEndAmt()/100.0+"");
		profitSizeText.setText(orderDetail.getJsCount()+"");
		goodsSizeText.setText(orderDetail.getPlnStg()+"");
		tradeTimeText.setText(orderDetail.getBalTime());
		// Parsing the text back to a double and printing it again gives the same text as the other
		// amount lines.
		totalMoneyText.setText(Double.parseDouble(orderDetail.getFpdAmt()/100.0+"")+"");
		// These checks run in order and a later match overwrites an earlier one. balSt 2 on the
		// first entry ends as 已结算 unless the last entry is 0.
		if(orderDetails.get(0).getBalSt()==0 ){
			statusText.setText("未结算");
			statusText.setTextColor(Color.parseColor("#de1f27"));
		}
		// A balSt of 1 on the first entry, or of 2 with the last entry at 0, shows 结算中 in green. A
		// first-entry value other than 0, 1 or 2 leaves the status text as it was.
		if(orderDetails.get(0).getBalSt()==2 && orderDetails.get(orderDetails.size()-1).getBalSt()==0){
			statusText.setText("结算中");
			statusText.setTextColor(Color.parseColor("#6fbe67"));
		}
		if(orderDetails.get(0).getBalSt()==1){
			statusText.setText("结算中");
			statusText.setTextColor(Color.parseColor("#6fbe67"));
		}
		if(orderDetails.get(0).getBalSt()==2 && orderDetails.get(orderDetails.size()-1).getBalSt()!=0){
			statusText.setText("已结算");
			statusText.setTextColor(Color.parseColor("#ff6d7485"));
		}
		// A new adapter is built for each response instead of updating the previous one.
		orderAdapter = new ImageListAdapter<OrderDeteilBean.OrderDetail>(orderDetails, this, roleType);
		orderListView.setAdapter(orderAdapter);
		
	}

	private void initViews(){
	}

	@Override
	protected View createContentView() {
		rootView = View.inflate(getApplication(), ResLayout.xm_activity_clerkboss_orderdetail, null);
		orderDetailLayout = (LinearLayout)rootView.findViewById(ViewIds.ll_cb_orderdetail);
		orderListView = (ListView)rootView.findViewById(ViewIds.lv_cb_orderdetail);
		orderNumText = (TextView)rootView.findViewById(ViewIds.tv_cb_order_ordernum);
		telText = (TextView)rootView.findViewById(ViewIds.tv_cb_order_tel);
		statusText = (TextView)rootView.findViewById(ViewIds.tv_cb_order_status);
		
		incomeText = (TextView)rootView.findViewById(ViewIds.tv_item_cb_ctd_income);
		moneyText = (TextView)rootView.findViewById(ViewIds.tv_item_cb_ctd_money);
		profitSizeText = (TextView)rootView.findViewById(ViewIds.tv_profit_size);
		goodsSizeText = (TextView)rootView.findViewById(ViewIds.tv_item_cb_ctd_goodssize);
		tradeTimeText = (TextView)rootView.findViewById(ViewIds.tv_item_cb_ctd_tradetime);
		totalMoneyText = (TextView)rootView.findViewById(ViewIds.tv_total_money);

		// The order id comes from the _id extra and is requested right away; loadData sends the
		// same request again.
		orderId = getIntent().getStringExtra("_id");
		orderDetails = new ArrayList<>();
		
		
		initViews();
		loadOrderDetail(orderId);
		
		return rootView;
	}

	@Override
	protected void setupTitleBar(ImageView leftBtn, TextView title, ImageView rightBtn, TextView rightTv,
			TextView rightshapeTv) {
		
		title.setText("订单详情");
	}

	@Override
	public void onClick(View v) { 
	}
	
	/**
	 * 订单详情handler
	 * */
	Handler handler = new AgentOrderDetailHandler(this);


}
