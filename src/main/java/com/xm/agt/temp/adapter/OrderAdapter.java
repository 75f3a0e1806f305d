/*
 * Binds order rows for one of three modes. "agent" rows read TradeAgentOrderVO.TradeAgentOrder
 * items, while "merchant" and "clerkBoss" rows read ClerkOfMerchantOrderBean.ClerkOrderList items,
 * so the list must hold the type its mode expects. getView recycles rows through OrderViewHolder
 * and fills the mode's section with order number, masked phone, status, amounts and date. It then
 * sets an OrderItemClickListener, which uses the same mode to decide whether to open the order
 * detail screen. Integer amounts are divided by 100 and handed to DialogHelper for formatting and
 * styling.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.util.DialogHelper;
import com.xm.agt.temp.modle.ClerkOfMerchantOrderBean;
import com.xm.agt.temp.modle.pojo.TradeAgentOrderVO;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 订单分成的适配器
 *
 * @param <T>
 */
public class OrderAdapter<T> extends BaseAdapter {
    /**
     * OrderItemClickListener reads this list directly to fetch the tapped item, so it must stay
     * the list the rows were bound from.
     */
    ArrayList<T> items;
    Context context;
    String mode;

    public OrderAdapter(ArrayList<T> items, Context context, String s) {
        super();
        this.context = context;
        this.items = items;
        this.mode = s;
    }

    /**
     * Appends to the existing list in place and does not call notifyDataSetChanged, so the caller
     * must refresh the view.
     */
    public void addItems(ArrayList<T> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_order_list_merchant, null);
            holder = new OrderViewHolder(this);
            holder.itemLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_item);
            holder.orderNum = (TextView) convertView.findViewById(ViewIds.tv_item_cb_ctd_ordernum);
            holder.status = (TextView) convertView.findViewById(ViewIds.tv_item_cb_ctd_status);
            holder.income = (TextView) convertView.findViewById(ViewIds.tv_item_cb_ctd_income);//代理商订单利润
            holder.tel = (TextView) convertView.findViewById(ViewIds.tv_item_cb_ctd_tel);
            holder.money = (TextView) convertView.findViewById(ViewIds.tv_item_cb_ctd_money);
            holder.weight = (TextView) convertView.findViewById(ViewIds.tv_weight);//代理商 批次
            holder.date = (TextView) convertView.findViewById(ViewIds.tv_date);
            holder.itemMoney = (TextView) convertView.findViewById(ViewIds.tv_item_money);
            holder.merchantLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_merchant_layout);
            holder.agentLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_agent_layout);
            holder.clerkIncome = (TextView) convertView.findViewById(ViewIds.tv_item_clerk_income);//订单利润
            holder.clerkMoney = (TextView) convertView.findViewById(ViewIds.tv_item_clerk_money);//金额
            holder.goodsName = (TextView) convertView.findViewById(ViewIds.tv_item_clerk_goodsname);//商品名字
            holder.goodsSize = (TextView) convertView.findViewById(ViewIds.tv_item_cb_ctd_goodssize);//商品规格
            holder.num = (TextView) convertView.findViewById(ViewIds.tv_num);//商品数量
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        View.OnClickListener orderItemClickListener = new OrderItemClickListener(this,holder,position);
        holder.itemLayout.setOnClickListener(orderItemClickListener);

        //代理商的适配
        if (mode.equals("agent")) {
            // Agent rows show the per-item amount line and the agent section; the merchant section
            // keeps its inflated visibility.
            holder.itemMoney.setVisibility(View.VISIBLE);
            holder.agentLayout.setVisibility(View.VISIBLE);
            final TradeAgentOrderVO.TradeAgentOrder item = (TradeAgentOrderVO.TradeAgentOrder) items.get(position);
            holder.orderNum.setText(item.getFpdNum());
            // proSt is compared as a string here: "1" shows 结算中 and clears the background, while
            // "2" shows an icon in place of text. Other values set neither.
            if (item.getProSt().equals("1")) {
                holder.status.setText("结算中");
                holder.status.setBackgroundResource(0);
            }//订单状态
            if (item.getProSt().equals("2")) {
                holder.status.setText("");
                holder.status.setBackgroundResource(DrawableIds.xm01_agent_icon_biaoshi1);
            }

            // zprof is divided by 100 and parsed back from its string form before formatAmount
            // formats it; for example 1234 gives 12.34.
            double number = Double.parseDouble(item.getZprof() / 100.0 + "");
            String income = DialogHelper.formatAmount(number);
            DialogHelper.showAmount(context, income, holder.income);//利润金额的样式
            // Masks the phone by keeping its first 3 characters and everything from index 7, so
            // "12345678901" becomes "123****8901". A non-empty number shorter than 7 characters
            // makes substring throw.
            if (item.getCustMbl() == null || item.getCustMbl().equals("")) {
                holder.tel.setText("");
            } else {
                String tel = item.getCustMbl().subSequence(0, 3) + "****" + item.getCustMbl().substring(7);
                holder.tel.setText(tel);//电话号码
            }
            double number2 = Double.parseDouble(item.getTprof() / 100.0 + "");
            String moneyTest = DialogHelper.formatAmount(number2);
            DialogHelper.showAmount(context, moneyTest, holder.money);
            holder.weight.setText(item.getPlnTg() + "/" + item.getPlnStg());

            holder.date.setText("时间:" + item.getCrtTm());
            // tradAmt also goes through the divide-by-100 step, so 50000 gives 500.0, and the
            // result is prefixed with the 金额(元) label before styling.
            double amt = item.getTradAmt() / 100.0;
            String amtTest = DialogHelper.formatAmount(amt);
            String amt2 = "金额(元)：" + amtTest;
            DialogHelper.showAmount(context, amt2, holder.itemMoney);
        }
        /**
         * 商户的适配
         */
        if (mode.equals("merchant")|mode.equals("clerkBoss")){
            // The merchant and clerkBoss modes share this branch; the single | evaluates both
            // comparisons and gives the same result as ||.
            holder.itemMoney.setVisibility(View.GONE);
            holder.date.setGravity(Gravity.RIGHT);
            holder.merchantLayout.setVisibility(View.VISIBLE);
            final ClerkOfMerchantOrderBean.ClerkOrderList item = (ClerkOfMerchantOrderBean.ClerkOrderList) items.get(position);
            holder.orderNum.setText(item.getFpdNum());
            String tel2 = item.getCustMbl();
            // As in the agent branch, a missing phone shows blank; a non-empty one must be at
            // least 7 characters long.
            if (tel2 == null || tel2.equals("")) {
                holder.tel.setText("");
            } else {
                String tel = tel2.substring(0,3)+"****"+tel2.substring(7);
                holder.tel.setText(tel);
            }
            // For these items proSt is an integer: 0 gives 未结算, 1 gives 待结算 and 2 gives 已完成. Any
            // other value sets no status text.
            if (item.getProSt()==0){
                holder.status.setText("未结算");
            }
            if (item.getProSt()==1){
                holder.status.setText("待结算");
            }
            if (item.getProSt()==2){
                holder.status.setText("已完成");
            }

            // Profit and trade amount use the same divide-by-100 conversion as the agent branch,
            // without the string round trip.
            double proft = item.getZprof()/100.0;
            String profitTest = DialogHelper.formatAmount(proft);
            DialogHelper.showAmount(context, profitTest, holder.clerkIncome);
            double amtD = item.getTradAmt()/100.0;
            String amtTest = DialogHelper.formatAmount(amtD);
            DialogHelper.showAmount(context, amtTest, holder.clerkMoney);
            holder.goodsName.setText(item.getGoodsNm());
            holder.goodsSize.setText(item.getGoodsModel());
            // Appending an empty string hands the count to setText as text.
            holder.num.setText(item.getGoodCount()+"");
            holder.date.setText("时间："+item.getCrtTm());

        }

        // Replaces the listener set earlier in this method with an equivalent one, which is the
        // one in effect when the row is tapped.
        holder.itemLayout.setOnClickListener(new OrderItemClickListener(this,holder,position));
        return convertView;

    }

}
