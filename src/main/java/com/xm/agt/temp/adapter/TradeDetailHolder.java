/*
 * Caches every view a TradeDetailAdapter row may use, for the office, agent and merchant
 * sub-layouts, so one recycled row can be rebound as any type.
 */
package com.xm.agt.temp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TradeDetailHolder
{

    /**
     * The click target. TradeDetailAdapter attaches a TradeDetailClickListener to it on every
     * bind.
     */
    LinearLayout itemLayout;

    ImageView typeIcon;

    TextView orderView;

    TextView incomeView;

    TextView titleView;

    ImageView nextIcon;

    // office
    LinearLayout officeLayout;

    //agent
    LinearLayout agentLayout;

    /**
     * Agent sub-layout fields: merchant name, address, agent income, order count, profit and
     * total.
     */
    TextView merchantNameView;

    TextView addressView;

    TextView agentMoneyView;

    TextView orderNumView;

    TextView profitView;

    TextView totalProfitView;

    // merchant
    LinearLayout merchantLayout;

    /**
     * Merchant sub-layout fields. tbIcon depends only on whether the row is first.
     */
    TextView nameView;

    ImageView tbIcon;

    TextView cbIncomeView;

    TextView orderCountView;

    TextView tradeView;

    final TradeDetailAdapter owner;

    TradeDetailHolder(TradeDetailAdapter owner)
    {
        this.owner = owner;
    }
}
