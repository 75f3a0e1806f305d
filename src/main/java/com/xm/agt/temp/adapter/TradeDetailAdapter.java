/*
 * Binds trade summary rows for several kinds of list into one row layout. The type string, fixed
 * at construction, decides which item class each element is cast to and which sub-layout is shown.
 * The sub-layouts are officeLayout for "office", "merchantList" and "saleman", agentLayout for
 * "agent", and merchantLayout for "merchant". Amounts are divided by 100.0 before DialogHelper
 * formats and shows them. Every bind attaches a fresh TradeDetailClickListener, which reads type,
 * items, context and queryType back from this adapter to decide where a click leads.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.modle.MerchantOrderDetail;
import com.xm.agt.temp.modle.OfficeOrderMsgBean;
import com.xm.agt.temp.modle.pojo.TradeAgentVO;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class TradeDetailAdapter<T> extends BaseAdapter
{

    /**
     * The caller's list itself, not a copy. appendItems and the caller therefore both change what
     * getCount and getView see.
     */
    ArrayList<T> items;

    Context context;

    // office, merchantList, saleman, agent, merchant
    String type;

    // 查询类型
    String queryType;

    public TradeDetailAdapter(ArrayList<T> items, Context context, String type, String queryType)
    {
        this.context = context;
        this.items = items;
        this.type = type;
        this.queryType = queryType;
    }

    /**
     * Only extends the list. As with any BaseAdapter, the list view shows the new rows once
     * notifyDataSetChanged is called.
     */
    public void appendItems(ArrayList<T> items)
    {
        this.items.addAll(items);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TradeDetailHolder holder = null;
        // All views of the three sub-layouts are looked up on first inflation. A recycled row
        // therefore carries references for every type, whichever type it was first bound with.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_office_transaction_detail, null);
            holder = new TradeDetailHolder(this);
            holder.itemLayout = (LinearLayout)convertView.findViewById(ViewIds.ll_item);
            holder.typeIcon = (ImageView)convertView.findViewById(ViewIds.iv_merchant_or_salesman);
            holder.orderView = (TextView)convertView.findViewById(ViewIds.tv_item_cb_td_order);
            holder.incomeView = (TextView)convertView.findViewById(ViewIds.tv_item_cb_td_income);
            holder.titleView = (TextView)convertView.findViewById(ViewIds.tv_item_cb_td_name);
            holder.nextIcon = (ImageView)convertView.findViewById(ViewIds.iv_next);
            holder.officeLayout = (LinearLayout)convertView.findViewById(ViewIds.ll_office_tradedetail);

            holder.agentLayout = (LinearLayout)convertView.findViewById(ViewIds.ll_agent_tradedetail);
            holder.merchantNameView = (TextView)convertView.findViewById(ViewIds.tv_item_merchant_name);
            holder.addressView = (TextView)convertView.findViewById(ViewIds.tv_adress);
            holder.agentMoneyView = (TextView)convertView.findViewById(ViewIds.tv_item_agent_money);
            holder.orderNumView = (TextView)convertView.findViewById(ViewIds.tv_item_order_num);
            holder.profitView = (TextView)convertView.findViewById(ViewIds.tv_alealdy_profit);
            holder.totalProfitView = (TextView)convertView.findViewById(ViewIds.tv_total_profit);

            holder.merchantLayout = (LinearLayout)convertView.findViewById(ViewIds.ll_merchant_detail);
            holder.nameView = (TextView)convertView.findViewById(ViewIds.tv_item_name);
            holder.cbIncomeView = (TextView)convertView.findViewById(ViewIds.tv_item_cb_income);
            holder.orderCountView = (TextView)convertView.findViewById(ViewIds.tv_item_order_number);
            holder.tradeView = (TextView)convertView.findViewById(ViewIds.tv_item_cb_td_trade);
            holder.tbIcon = (ImageView)convertView.findViewById(ViewIds.iv_tb);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TradeDetailHolder)convertView.getTag();
        }

        // Elements must be OfficeOrderMsgBean.AgencyList here. getCustNm is called before any null
        // check, so each element needs a non-null name.
        if (type.equals("office"))
        {
            holder.officeLayout.setVisibility(View.VISIBLE);
            OfficeOrderMsgBean.AgencyList agencyList = (OfficeOrderMsgBean.AgencyList)items.get(position);
            // Every name except the one literal label gets a suffix appended. The literal label is
            // shown as it stands.
            if (!agencyList.getCustNm().equals("我的商户"))
            {
                holder.titleView.setText(agencyList.getCustNm() + "业务员");
            }
            else
            {
                holder.titleView.setText(agencyList.getCustNm());
            }
            // custTp 4 gets the xm01_agent_icon_list13 icon and any other value gets the list17
            // icon. TradeDetailClickListener branches on the same custTp values 4 and 7.
            if (agencyList.getCustTp() == 4)
            {
                holder.typeIcon.setImageResource(DrawableIds.xm01_agent_icon_list13);
            }
            else
            {
                holder.typeIcon.setImageResource(DrawableIds.xm01_agent_trans_icon_list17);
            }
            // A stored trade amount of 12345 becomes 123.45 before formatting. The same
            // divide-by-100.0 step is used for every amount in this method.
            String cbIncome = DialogHelper.formatAmount(agencyList.getTradAmt() / 100.0);
            DialogHelper.showAmount(context, cbIncome, holder.incomeView);
            holder.orderView.setText(agencyList.getCountFpd() + "");
        }

        // Both types read OfficeOrderMsgBean.MerList elements. A null or empty business name falls
        // back to a fixed label, and the next arrow is hidden because TradeDetailClickListener has
        // no branch for these types.
        if (type.equals("merchantList") || type.equals("saleman"))
        {
            holder.officeLayout.setVisibility(View.VISIBLE);
            OfficeOrderMsgBean.MerList merList = (OfficeOrderMsgBean.MerList)items.get(position);
            if (merList.getBusNm() != null && !merList.getBusNm().equals(""))
            {
                holder.titleView.setText(merList.getBusNm());
            }
            else
            {
                holder.titleView.setText("商户");
            }
            holder.nextIcon.setVisibility(View.GONE);
            holder.typeIcon.setImageResource(DrawableIds.xm01_agent_icon_list13);
            String cbIncome = DialogHelper.formatAmount(merList.getTradAmt() / 100.0);
            DialogHelper.showAmount(context, cbIncome, holder.incomeView);
            holder.orderView.setText(merList.getCountFpd() + "");
        }

        // Three different amounts go to three views: zprof to agentMoneyView, tprof to profitView,
        // and tradAmt to totalProfitView. The (int) cast makes the count print as a whole number.
        if (type.equals("agent"))
        {
            holder.agentLayout.setVisibility(View.VISIBLE);
            TradeAgentVO.TradeAgent agent = (TradeAgentVO.TradeAgent)items.get(position);
            holder.merchantNameView.setText(agent.getBusName());
            holder.addressView.setText(agent.getBusAddr());
            String agentIncome = DialogHelper.formatAmount(agent.getZprof() / 100.0);
            DialogHelper.showAmount(context, agentIncome, holder.agentMoneyView);
            holder.orderNumView.setText((int)agent.getTcount() + "");
            String total = DialogHelper.formatAmount(agent.getTprof() / 100.0);
            DialogHelper.showAmount(context, total, holder.profitView);
            String totalProfit = DialogHelper.formatAmount(agent.getTradAmt() / 100.0);
            DialogHelper.showAmount(context, totalProfit, holder.totalProfitView);
        }

        if (type.equals("merchant"))
        {
            MerchantOrderDetail.MerchantList merchantList = (MerchantOrderDetail.MerchantList)items.get(position);
            holder.merchantLayout.setVisibility(View.VISIBLE);
            // Only the row at position 0 gets the list13 icon, and every later row gets list17, so
            // the icon depends on the row's place, not on its data.
            if (position == 0)
            {
                holder.tbIcon.setImageResource(DrawableIds.xm01_agent_icon_list13);
            }
            else
            {
                holder.tbIcon.setImageResource(DrawableIds.xm01_agent_trans_icon_list17);
            }
            holder.nameView.setText(merchantList.getRnmNm());
            // Logs the raw zprof and tradAmt values, before division, at error level.
            Log.e("merchantList.getZprof():", merchantList.getZprof() + "    " + merchantList.getTradAmt());
            String cbIncome = DialogHelper.formatAmount(merchantList.getZprof() / 100.0);
            DialogHelper.showAmount(context, cbIncome, holder.cbIncomeView);
            holder.orderCountView.setText(merchantList.getTcount() + "");
            String tradeAmt = DialogHelper.formatAmount(merchantList.getTradAmt() / 100.0);
            DialogHelper.showAmount(context, tradeAmt, holder.tradeView);
        }

        // A new listener is built on every bind with the current position and item. A recycled row
        // therefore never keeps the previous row's click target.
        holder.itemLayout.setOnClickListener(new TradeDetailClickListener(this, holder, position, items.get(position)));

        return convertView;
    }

}
