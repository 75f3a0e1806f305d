/*
 * Caches the view references of one goods grid cell, tied to its GoodsGridAdapter through the
 * final owner field.
 */
package com.xm.agt.temp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsHolder
{

    TextView title;

    ImageView deleteIcon;

    ImageView editIcon;

    TextView nameView;

    TextView modelView;

    TextView numView;

    final GoodsGridAdapter owner;

    GoodsHolder(GoodsGridAdapter owner)
    {
        this.owner = owner;
    }
}
