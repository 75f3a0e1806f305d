/*
 * Handles clicks on a salesman row. It casts the bound item to AgentMyMerchantVO.SaleMan and acts
 * only when the clicked view is rl_radio_button. In the owner's "select" mode the click toggles
 * the row's checkbox. In "next" mode the owner's action string picks one of two outcomes. One is
 * opening a merchant screen, with the salesman's custId and name as extras and a slide-in
 * transition. The other is calling MySalemanActivity.assignToOffice on the hosting activity.
 */
package com.xm.agt.temp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xm.agt.agent.MySalemanActivity;
import com.xm.agt.office.DistributionMerchantActivity;
import com.xm.agt.salesman.MerchantOfSalesManActivity;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.res.AnimIds;
import com.xm.res.ViewIds;

class SalesmanClickListener implements View.OnClickListener
{
    /**
     * Row index and item captured when the listener was built, so the click always acts on the
     * salesman that row showed at that time.
     */
    int position;

    Object item;

    SalesmanHolder holder;

    final SalesmanAdapter owner;

    public SalesmanClickListener(SalesmanAdapter owner, SalesmanHolder holder, int position, Object item)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v){
        // item must be an AgentMyMerchantVO.SaleMan, because this cast runs on every click, before
        // the view id is checked.
        AgentMyMerchantVO.SaleMan saleman = (AgentMyMerchantVO.SaleMan)item;
        if (v.getId() == ViewIds.rl_radio_button)
        {
            // 选择业务员
            if (owner.mode.equals("select"))
            {
                // If a CheckChangeListener is registered on this box, setChecked fires it, and the
                // listener updates the background and selectedFlags. The toggle therefore needs no
                // bookkeeping of its own.
                if (holder.checkBox.isChecked())
                {
                    holder.checkBox.setChecked(false);
                }
                else
                {
                    holder.checkBox.setChecked(true);
                }
            }
            if (owner.mode.equals("next"))
            {
                // The action branches are separate ifs, but each compares against a different
                // literal, so at most one runs. An action matching none of them does nothing.
                if (owner.action.equals("office_saleman"))
                {
                    // Starting the activity and calling overridePendingTransition both go through
                    // owner.context. That context must be an Activity, or the cast below fails
                    // after the new screen has already been started.
                    Intent intent = new Intent(owner.context, DistributionMerchantActivity.class);
                    intent.putExtra("actType", "office_saleman_merchant");
                    intent.putExtra("childCustId", saleman.getCustId());
                    intent.putExtra("childCustName", saleman.getSaleManNm());
                    owner.context.startActivity(intent);
                    ((Activity)owner.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
                }
                if (owner.action.equals("role_office_office_saleman"))
                {
                    // 机构业务员到机构商户
                    Intent intent = new Intent(owner.context, MerchantOfSalesManActivity.class);
                    intent.putExtra("childCustId", saleman.getCustId());
                    intent.putExtra("childCustName", saleman.getSaleManNm());
                    intent.putExtra("actType", "SalemanOfOfficeToMerchant");
                    owner.context.startActivity(intent);
                    ((Activity)owner.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
                }
                if (owner.action.equals("agent_saleman"))
                {
                    // 代理商业务员到代理商商户
                    Intent intent = new Intent(owner.context, MerchantOfSalesManActivity.class);
                    intent.putExtra("childCustId", saleman.getCustId());
                    intent.putExtra("childCustName", saleman.getSaleManNm());
                    intent.putExtra("actType", "SalemanOfAgentTo");
                    owner.context.startActivity(intent);
                    ((Activity)owner.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
                }
                if (owner.action.equals("agent_saleman_merchant_saleman"))
                {
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "1");
                }
                if (owner.action.equals("agent_office_merchant_saleman"))
                {
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "1");
                }
                if (owner.action.equals("agent_merchant_saleman"))
                {
                    // 把商户分配给该业务员
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "1");
                }
                if (owner.action.equals("office_office_saleman"))
                {
                    Intent intent = new Intent(owner.context, MerchantOfSalesManActivity.class);
                    intent.putExtra("childCustId", saleman.getCustId());
                    intent.putExtra("childCustName", saleman.getSaleManNm());
                    // For action "office_office_saleman" the extra sent is "agent_office_saleman",
                    // not the action name itself.
                    intent.putExtra("actType", "agent_office_saleman");
                    owner.context.startActivity(intent);
                    ((Activity)owner.context).overridePendingTransition(AnimIds.agent_trans_in_right, AnimIds.agent_trans_out_left);
                }
                if (owner.action.equals("office_merchant_saleman"))
                {
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "7");
                }
                if (owner.action.equals("office_salean_merchant_saleman"))
                {
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "1");
                }
                if (owner.action.equals("merchant_salemanOfOffice"))
                {
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "1");
                }
                if (owner.action.equals("role_office_saleman_merchantTo"))
                {
                    // 机构下商户所归属的业务员分配
                    ((MySalemanActivity)owner.context).assignToOffice(saleman.getCustId(), "1");
                }
            }

        }
    }
}
