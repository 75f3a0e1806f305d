/*
 * Opens the next screen when a trade summary row's ll_item is tapped, using the owning
 * TradeDetailAdapter's type to choose the screen. "office" opens SaleManTransListActivity, "agent"
 * opens MerchantTransListOfAgentActivity, and "merchant" opens ClerkTransOrderListActivity. Each
 * passes ids and names from the tapped item plus the adapter's queryType. Other types, such as
 * "merchantList" and "saleman", have no branch, so their clicks do nothing.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.agent.MerchantTransListOfAgentActivity;
import com.xm.agt.merchant.ClerkTransOrderListActivity;
import com.xm.agt.office.SaleManTransListActivity;
import com.xm.agt.temp.modle.MerchantOrderDetail;
import com.xm.agt.temp.modle.OfficeOrderMsgBean;
import com.xm.agt.temp.modle.pojo.TradeAgentVO;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

class TradeDetailClickListener implements View.OnClickListener
{

    int position;

    Object item;

    TradeDetailHolder holder;

    final TradeDetailAdapter owner;

    public TradeDetailClickListener(TradeDetailAdapter owner, TradeDetailHolder holder, int position, Object item)
    {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v){
        // TradeDetailAdapter attaches this listener to ll_item, so clicks coming from that layout
        // pass this check.
        if (v.getId() == ViewIds.ll_item)
        {
            if (owner.type.equals("office"))
            {
                // This branch re-reads the element from owner.items at the saved position instead
                // of using the captured item. Both give the same element unless the list changed
                // between bind and click.
                OfficeOrderMsgBean.AgencyList agencyList = (OfficeOrderMsgBean.AgencyList)owner.items.get(position);
                Intent intent = new Intent(owner.context, SaleManTransListActivity.class);
                // custTp 4 and 7 set the two different actType extras. Any other custTp starts the
                // screen with no actType, only parentCustId and queryType.
                if (agencyList.getCustTp() == 4)
                {
                    intent.putExtra("actType", "office_merchant");// 直接拿商户
                }
                if (agencyList.getCustTp() == 7)
                {
                    intent.putExtra("actType", "office_saleman_merchant");// 拿自己下个业务员的商户
                }
                intent.putExtra("parentCustId", agencyList.getCustId());
                intent.putExtra("queryType", owner.queryType);
                owner.context.startActivity(intent);
            }

            if (owner.type.equals("agent"))
            {
                // 进入该点击的商户下的交易列表
                TradeAgentVO.TradeAgent agent = (TradeAgentVO.TradeAgent)item;
                Intent intent = new Intent(owner.context, MerchantTransListOfAgentActivity.class);
                intent.putExtra("merchant_name", agent.getBusName());
                intent.putExtra("_id", agent.getSrcCustId());
                intent.putExtra("queryType", owner.queryType);
                owner.context.startActivity(intent);
                ((Activity)owner.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
            }

            if (owner.type.equals("merchant"))
            {
                MerchantOrderDetail.MerchantList merchantList = (MerchantOrderDetail.MerchantList)owner.items.get(position);
                Intent intent = new Intent(owner.context, ClerkTransOrderListActivity.class);
                intent.putExtra("_id", merchantList.getSrcCustId());
                intent.putExtra("custId", merchantList.getCustId());
                // adapterType is fixed to "merchant". The merchant's srcCustId goes in "_id" and
                // its custId in "custId".
                intent.putExtra("adapterType", "merchant");
                intent.putExtra("merchant_name", merchantList.getRnmNm());
                intent.putExtra("queryType", owner.queryType);
                owner.context.startActivity(intent);
                ((Activity)owner.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
            }

        }
    }
}
