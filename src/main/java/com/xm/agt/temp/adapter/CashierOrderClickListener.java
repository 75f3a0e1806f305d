/*
 * Click handler that CashierOrderAdapter creates for each bound row, keeping that adapter and the
 * row index it was bound to.
 */
package com.xm.agt.temp.adapter;

import android.view.View;

/** 订单列表 的item单击事件 */
class CashierOrderClickListener implements View.OnClickListener{

	private int position;
	final CashierOrderAdapter adapter;

	public CashierOrderClickListener(CashierOrderAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {

		int id = view.getId();
	}
}
