/*
 * Holds the view references of one list row, tied to a CheckListAdapter through the final owner
 * field. These are three RelativeLayout rows, two LinearLayouts, and text views for label, value,
 * count, amount, status, balance, title and subtitle.
 */
package com.xm.agt.temp.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemHolder
{
    LinearLayout topLayout;
    LinearLayout bottomLayout;

    TextView labelView;
    TextView valueView;


    TextView countView;


    TextView amountView;

    RelativeLayout secondRow;

    TextView statusView;

    RelativeLayout thirdRow;

    TextView balanceView;

    TextView titleView;

    TextView subtitleView;

    RelativeLayout firstRow;

    final CheckListAdapter owner;

    ItemHolder(CheckListAdapter owner)
    {
        this.owner = owner;
    }

}
