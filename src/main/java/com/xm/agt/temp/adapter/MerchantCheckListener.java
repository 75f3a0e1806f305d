/*
 * Keeps one merchant row's checked flag and checkbox background in step with its CheckBox. Each
 * change writes the new state into the adapter's checkedStates at the bound position and swaps the
 * background to the checked or unchecked drawable. It must be attached after the box is set from
 * checkedStates; otherwise that sync would be written back as a change.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;

import com.xm.res.DrawableIds;

public class MerchantCheckListener implements CompoundButton.OnCheckedChangeListener {
    private int position = 0;
    private MerchantAdapterHolder holder;
    final MerchantAdapter adapter;

    public MerchantCheckListener(MerchantAdapter adapter,MerchantAdapterHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
            adapter.checkedStates.set(position,isChecked);
        }else {
            holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
            adapter.checkedStates.set(position,isChecked);
        }
    }
}
