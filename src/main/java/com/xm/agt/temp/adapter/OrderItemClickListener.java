/*
 * Opens AgentOrderDetailActivity for a tapped order row, passing the order's fpdId as the "_id"
 * extra and playing a slide-in-from-right transition. The adapter's mode decides which taps open
 * it. Agent rows open whenever the tap comes from the row layout, clerkBoss rows open only when
 * plnStg is non-zero, and merchant rows open only when zprof is non-zero. Each click rereads the
 * item from adapter.items at the bound position, and adapter.context must be an Activity for the
 * transition cast.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.agent.AgentOrderDetailActivity;
import com.xm.agt.temp.modle.ClerkOfMerchantOrderBean;
import com.xm.agt.temp.modle.pojo.TradeAgentOrderVO;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

class OrderItemClickListener implements View.OnClickListener {
    OrderViewHolder holder;
    int position;
   final OrderAdapter adapter;
    public OrderItemClickListener(OrderAdapter orderAdapter,OrderViewHolder holder,int position){
        this.adapter =orderAdapter;
        this.position =position;
        this.holder =holder;
    }
    @Override
    public void onClick(View v) {

        // Only this branch checks the view id; the clerkBoss and merchant branches act on any view
        // this listener is set on.
        if (v.getId()==ViewIds.ll_item && adapter.mode.equals("agent")){//进入订单详情界面
            final TradeAgentOrderVO.TradeAgentOrder item = (TradeAgentOrderVO.TradeAgentOrder) adapter.items.get(position);
            Intent mintent = new Intent(adapter.context, AgentOrderDetailActivity.class);
            mintent.putExtra("_id",item.getFpdId());
            adapter.context.startActivity(mintent);
            ((Activity) adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
        }

        if (adapter.mode.equals("clerkBoss")){
            final ClerkOfMerchantOrderBean.ClerkOrderList item = (ClerkOfMerchantOrderBean.ClerkOrderList) adapter.items.get(position);
            if (item.getPlnStg() != 0) {
                Intent mintent = new Intent(adapter.context, AgentOrderDetailActivity.class);
                mintent.putExtra("_id", item.getFpdId());
                adapter.context.startActivity(mintent);
                ((Activity) adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
            }
        }
        if (adapter.mode.equals("merchant")){
            final ClerkOfMerchantOrderBean.ClerkOrderList item = (ClerkOfMerchantOrderBean.ClerkOrderList) adapter.items.get(position);
            // For example, a merchant order with zprof 0 opens nothing, while one with zprof 1234
            // opens its detail.
            if (item.getZprof()!=0){
                Intent mintent = new Intent(adapter.context, AgentOrderDetailActivity.class);
                mintent.putExtra("_id", item.getFpdId());
                adapter.context.startActivity(mintent);
                ((Activity) adapter.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
            }

        }
    }
}
