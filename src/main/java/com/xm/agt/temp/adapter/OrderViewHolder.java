/*
 * Caches the child views of one order row, so OrderAdapter looks them up once per inflated row and
 * reuses them when the row is recycled. It holds both the agent and the merchant/clerk fields, and
 * every mode writes the shared ones such as orderNum, tel and date.
 */
package com.xm.agt.temp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 代理商和商户订单分成适配 holder
 */
class OrderViewHolder {
    LinearLayout itemLayout;
    TextView orderNum;
    TextView status;
    TextView income;
    TextView tel;
    TextView money;
    TextView weight;
    TextView date;
    TextView itemMoney;
    LinearLayout merchantLayout;
    LinearLayout agentLayout;
    TextView clerkIncome;
    TextView clerkMoney;
    TextView goodsName;
    TextView goodsSize;
    TextView num;
   final OrderAdapter adapter;

    OrderViewHolder(OrderAdapter orderAdapter){
        this.adapter =orderAdapter;
    }
}
