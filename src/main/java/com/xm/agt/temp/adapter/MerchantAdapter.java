/*
 * Backs a list of merchant rows whose look depends on a mode string fixed at construction:
 * "saleman", "office", "agent" or "select". getView binds each AgentMyMerchantVO.BusList item into
 * a recycled row held by MerchantAdapterHolder. It also gives that row a MerchantItemClickListener
 * and a MerchantCheckListener, both bound to the row's position. In select mode, checkedStates
 * holds one flag per item: the check listener writes to it when a box toggles, and getSelectedIds
 * and selectAll read it to build a comma-separated list of customer ids. Only the boolean-flag
 * constructor called with mode "select" creates checkedStates, so the selection features rely on
 * that constructor.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.modle.pojo.AgentMyMerchantVO;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 *客户管理和选择客户
 * 模式：saleman、office、agent、select
 */
public class MerchantAdapter<T> extends BaseAdapter {
    /**
     * Items are cast to AgentMyMerchantVO.BusList whenever they are read, whatever T is, so the
     * list must hold that type.
     */
    private ArrayList<T> items;
    private Context context;
    /**
     * One flag per item, index-aligned with items, filled once in the constructor from
     * items.size(). It therefore matches the list only while the list keeps that size.
     */
    ArrayList<Boolean> checkedStates;//多选框
    private String extraValue;
    /**
     * Compared by exact string here and in MerchantItemClickListener; a value matching none of the
     * four modes leaves the inflated layout's visibility as it is.
     */
    String mode;
    private boolean initialUnchecked = false;

    public MerchantAdapter(ArrayList<T> items, Context context, String mode) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    public MerchantAdapter(ArrayList<T> items, Context context, String mode, String key) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.extraValue = key;
    }

    /**
     * A false flag starts every row checked and a true flag starts every row unchecked; for
     * example three items with flag false give checkedStates [true, true, true].
     */
    public MerchantAdapter(ArrayList<T> items, Context context, String mode, boolean flag) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.initialUnchecked = flag;
        if (mode.equals("select")){
            checkedStates = new ArrayList<Boolean>();
            if (!flag){
                for (int i = 0; i < items.size(); i++) {
                    checkedStates.add(true);
                }
            }else {
                for (int i = 0; i < items.size(); i++) {
                    checkedStates.add(false);
                }
            }
        }


    }

    /**
     * Walks items in order, appends the customer id of each checked row followed by a comma, then
     * drops the final comma, so checked ids 7 and 9 give "7,9". Returns null when no row is
     * checked or the list is empty.
     */
    public String getSelectedIds() {
        StringBuffer check = new StringBuffer(256);
        for (int  i = 0; i < items.size(); i++) {
            AgentMyMerchantVO.BusList item = (AgentMyMerchantVO.BusList) items.get(i);
            Log.e("选中位置", "i" + i + "   " +checkedStates.get(i)+"   "+items.get(i));
            if (checkedStates.get(i)){
                check.append(item.getCustId() + ",");
            }
        }
        String result = null;
        if (check.toString() != null && !check.toString().equals("")) {
            result = check.toString().substring(0,
                    check.toString().length() - 1);
            Log.e("选中集合大小：", check.toString());
        }
        return result;
    }

    /**
     * Sets every flag to true and returns all customer ids joined by commas in list order,
     * trimming the trailing comma as getSelectedIds does. An empty list returns null and does not
     * refresh the view.
     */
    public String selectAll(){
        StringBuffer check = new StringBuffer(256);
        for (int  i = 0; i < items.size(); i++) {
            AgentMyMerchantVO.BusList item = (AgentMyMerchantVO.BusList) items.get(i);
            checkedStates.set(i, true);
            check.append(item.getCustId() + ",");
        }
        String result =null;
        if (check.toString() != null&&!check.toString().equals("")){
            result = check.toString().substring(0,
                    check.toString().length()-1);
            // Makes getView run again for visible rows, so every checkbox and its selected
            // background are redrawn from the new flags.
            notifyDataSetChanged();
            Log.e("result：", result);

        }
        return result;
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
        MerchantAdapterHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_merchant_msg, null);
            holder = new MerchantAdapterHolder(this);
            holder.image = (ImageView) convertView.findViewById(ViewIds.iv_merchant_image); //图片
            holder.name = (TextView) convertView.findViewById(ViewIds.tv_merchant_name); // 店名
            holder.nextArrow = (TextView) convertView.findViewById(ViewIds.tv_merchant_next);//箭头
            holder.itemLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_item);//条目布局
            holder.address = (TextView) convertView.findViewById(ViewIds.tv_merchant_adress);//店址
            holder.contact = (TextView) convertView.findViewById(ViewIds.tv_merchant_contact_msg);
            holder.auditStatus = (TextView) convertView.findViewById(ViewIds.tv_merchant_audit_status);
            holder.nextCenter = (TextView) convertView.findViewById(ViewIds.tv_merchant_next_center);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.cb_merchant);
            convertView.setTag(holder);
        } else {
            holder = (MerchantAdapterHolder) convertView.getTag();
        }

        final AgentMyMerchantVO.BusList item = (AgentMyMerchantVO.BusList) items.get(position);
        holder.name.setText(item.getBusNm());
        holder.address.setText(" " + item.getBusAddr());
        holder.contact.setText(item.getCustNm() + "  " + item.getCustMbl());

        //设置门头图片
        AgentApi.getInstance().loadImage(holder.image, item.getDoorId(), DrawableIds.xm01_agent_touxiang);

        // A new listener is made on each bind, so a recycled row's click uses this position and
        // item rather than the ones the row showed before.
        View.OnClickListener merchantItemClickListener = new MerchantItemClickListener(this, holder,position, item);
        holder.itemLayout.setOnClickListener(merchantItemClickListener);
        if (mode.equals("select")) {
            // Detach the previous bind's listener so syncing the widget does not alter another row.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        // Attached only after the checked state is synced, so just user toggles and row taps reach
        // checkedStates.
        holder.checkBox.setOnCheckedChangeListener(new MerchantCheckListener(this,holder, position));

        // Each of the four mode branches sets all four toggled views, so a mode shows the same
        // controls on fresh and recycled rows.
        if (mode.equals("saleman")) {
            holder.nextCenter.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.nextArrow.setVisibility(View.GONE);
            holder.auditStatus.setVisibility(View.VISIBLE);
        }
        if (mode.equals("office")) {
            holder.nextCenter.setVisibility(View.GONE);
            holder.nextArrow.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.auditStatus.setVisibility(View.GONE);
        }
        if (mode.equals("agent")) {
            holder.nextCenter.setVisibility(View.GONE);
            holder.nextArrow.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.auditStatus.setVisibility(View.GONE);
        }
        if (mode.equals("select")) {
            holder.nextCenter.setVisibility(View.GONE);
            holder.nextArrow.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.auditStatus.setVisibility(View.GONE);
            // The background follows the stored flag: xm01_agnet_select1 when checked and
            // xm01_agnet_select2 when unchecked, the same choice MerchantCheckListener makes.
            if (checkedStates.get(position)){
                holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
            }else {
                holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
            }
        }

        return convertView;
    }
}
