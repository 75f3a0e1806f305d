/*
 * Caches the view references of one salesman row, including the checkbox that CheckChangeListener
 * and SalesmanClickListener both act on, tied to a SalesmanAdapter.
 */
package com.xm.agt.temp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SalesmanHolder
{
    ImageView tagIcon;

    TextView nameView;

    CheckBox checkBox;

    TextView phoneView;

    TextView addressView;
    
    ImageView avatar;

    ImageView arrowIcon;
    RelativeLayout container;

    final SalesmanAdapter owner;

    SalesmanHolder(SalesmanAdapter owner)
    {
        this.owner = owner;
    }
}
