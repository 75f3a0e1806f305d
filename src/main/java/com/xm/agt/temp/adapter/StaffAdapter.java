/*
 * Binds staff rows from StaffOfMerchantBean.DyList items, showing name, phone and a job label. A
 * mode string chooses the controls: "next" hides the arrow icon and the checkbox, and "select"
 * shows a checkbox on each row. In select mode checkedStates keeps one flag per item, and each
 * row's check and click listeners receive the adapter and the row's position. getSelectedIds reads
 * the flags and selectAll sets them; both produce a comma-separated list of customer ids.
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

import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.res.DrawableIds;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class StaffAdapter<T> extends BaseAdapter {
    /**
     * Cast to StaffOfMerchantBean.DyList on every read, whatever T is.
     */
    ArrayList<T> items;
    private Context context;
    String mode;//判断是哪个条目
    int visibleType = 0;//条目是否可以点击 visibleType=1;时可以设置
    boolean initialUnchecked;
    /**
     * Created empty here so it is never null. The int constructor leaves it empty, so indexing it
     * by position needs the boolean constructor called with mode "select".
     */
    ArrayList<Boolean> checkedStates =new ArrayList<Boolean>();//多选框

    public StaffAdapter(ArrayList<T> items, Context context, String mode, int visibleType) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.visibleType = visibleType;
    }

    /**
     * initialUnchecked false checks every row at the start and true unchecks every row; for
     * example four items with true give [false, false, false, false].
     */
    public StaffAdapter(ArrayList<T> items, Context context, String mode, boolean initialUnchecked) {
        super();
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.initialUnchecked = initialUnchecked;

        if (mode.equals("select")){
            if (!initialUnchecked){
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
     * Appends each checked row's customer id and a comma in list order, then removes the last
     * comma. Checked ids 3 and 8 give "3,8", and no checked rows gives null.
     */
    public String getSelectedIds() {
        StringBuffer check = new StringBuffer(256);
        for (int  i = 0; i < items.size(); i++) {
            StaffOfMerchantBean.DyList item = (StaffOfMerchantBean.DyList) items.get(i);
            Log.e("选中位置", "i" + i + "   " +checkedStates.get(i)+"   "+items.get(i));
            if (checkedStates.get(i)) {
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
     * Checks every row and returns every customer id joined by commas. checkedStates must already
     * hold a flag per item, because set does not grow the list. notifyDataSetChanged is called
     * only when there is at least one item.
     */
    public String selectAll() {
        StringBuffer check = new StringBuffer(256);
        for (int  i = 0; i < items.size(); i++) {
            StaffOfMerchantBean.DyList item = (StaffOfMerchantBean.DyList) items.get(i);
            checkedStates.set(i, true);
            check.append(item.getCustId() + ",");
        }
        String result = null;
        if (check.toString() != null && !check.toString().equals("")) {
            result = check.toString().substring(0,
                    check.toString().length() - 1);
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
        StaffAdapterHolder holder = null;
        // A fresh row is inflated and its views are cached in a StaffAdapterHolder tag; a recycled
        // row reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_staff_merchant_message, null);
            holder = new StaffAdapterHolder(this);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.iv_item_cb_cm);//图标
            holder.name = (TextView) convertView.findViewById(ViewIds.tv_item_cb_cm_name);// 姓名
            holder.job = (TextView) convertView.findViewById(ViewIds.position_job);//职位
            holder.clerkNumber = (TextView) convertView.findViewById(ViewIds.tv_item_cb_cm_clerknumber);//手机号
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.cb_item_cb_cm);//多选框
            holder.nextIcon = (ImageView) convertView.findViewById(ViewIds.iv_next);
            holder.itemLayout = (LinearLayout) convertView.findViewById(ViewIds.ll_item);

            convertView.setTag(holder);

        } else {
            holder = (StaffAdapterHolder) convertView.getTag();
        }

        // Detached before setChecked, so syncing a recycled box to this position's flag does not
        // fire the previous bind's listener and overwrite another row's flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (mode.equals("select")) {
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        // New listeners bound to this position replace the ones the recycled row carried.
        holder.checkBox.setOnCheckedChangeListener(new SelectCheckListener(this,holder,position));
        holder.itemLayout.setOnClickListener(new StaffAdapterClickListener(this,holder,position));

        //下一页的适配
        if (mode.equals("next")) {
            // Modes other than "next" and "select" keep the layout's default visibility for the
            // icon and the checkbox.
            holder.nextIcon.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
        }

        if (mode.equals("select")) {
            holder.nextIcon.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // The background follows the flag: select1 when checked and select2 when unchecked,
            // the same pair MerchantAdapter uses.
            if (checkedStates.get(position)){
                holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
            }else {
                holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
            }
        }

        final StaffOfMerchantBean.DyList item = (StaffOfMerchantBean.DyList) items.get(position);
        holder.name.setText(item.getCustNm());
        holder.clerkNumber.setText(item.getCustMbl());
        // custTp 5 is labelled 店员 and 6 is labelled 收银员; other types set no job text.
        if (item.getCustTp()==5) {
            holder.job.setText("店员");
        }
        if (item.getCustTp()==6) {
            holder.job.setText("收银员");
        }
        return convertView;
    }
}
