/*
 * Remembers which salesman row it belongs to and reacts to that row's checkbox. Each change swaps
 * the checkbox background drawable and records the new state at this row's position in the owning
 * SalesmanAdapter's selectedFlags.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;

import com.xm.res.DrawableIds;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{

    private SalesmanHolder holder;

    private int position = 0;

    final SalesmanAdapter owner;

    public CheckChangeListener(SalesmanAdapter owner, SalesmanHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Both branches write the same flag, since isChecked is passed through as is. Only the
        // background drawable differs between checked and unchecked.
        if (isChecked)
        {
            holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
            owner.selectedFlags.set(position, isChecked);
        }
        else
        {
            holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
            owner.selectedFlags.set(position, isChecked);
        }

    }

}
