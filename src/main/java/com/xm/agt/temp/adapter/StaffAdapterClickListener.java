package com.xm.agt.temp.adapter;

import android.util.Log;
import android.view.View;

import com.xm.agt.temp.modle.StaffOfMerchantBean;
import com.xm.res.ViewIds;

import de.greenrobot.event.EventBus;

/**
 * Row click handler for StaffAdapter.
 */
class StaffAdapterClickListener implements View.OnClickListener {
    int position;
    StaffAdapterHolder holder;
    final StaffAdapter adapter;
    public StaffAdapterClickListener(StaffAdapter adapter,StaffAdapterHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==ViewIds.ll_item){
            Log.e("visibleType:", adapter.visibleType+"");
            // Posts only when visibleType is 1. The DyList goes to the default EventBus, whose
            // subscribers receive it by type.
            if (adapter.mode.equals("next") && adapter.visibleType ==1) {
                StaffOfMerchantBean.DyList item = (StaffOfMerchantBean.DyList) adapter.items.get(position);
                EventBus.getDefault().post(item);
            }
            if (adapter.mode.equals("select")){
                // Flipping the checkbox fires the SelectCheckListener set in getView.
                if (holder.checkBox.isChecked()){
                    holder.checkBox.setChecked(false);
                }else {
                    holder.checkBox.setChecked(true);
                }

            }
        }
    }
}
