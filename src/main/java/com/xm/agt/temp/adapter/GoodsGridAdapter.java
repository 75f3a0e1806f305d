/*
 * Feeds a grid with one inflated goods cell per string in items. Each cell's view lookups are
 * cached in a GoodsHolder stored as the view's tag, so recycled cells skip findViewById. The mode
 * passed to the constructor decides whether each cell's delete and edit icons are shown. getView
 * looks up the title, name, model and number views but does not fill them.
 */
package com.xm.agt.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

public class GoodsGridAdapter extends BaseAdapter
{

    /**
     * Used as given by the caller, not copied, so getCount and getItem read it live.
     */
    private ArrayList<String> items;

    private Context context;

    private GridView gridView;
    
    /**
     * 1 shows the delete and edit icons, 2 hides them, and any other value leaves their visibility
     * unchanged.
     */
    private int mode;

    public GoodsGridAdapter(ArrayList<String> items, Context context, int mode)
    {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
        this.mode = mode;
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
        GoodsHolder holder = null;
        // A null convertView means there is nothing to recycle. The layout is inflated, its child
        // views are looked up once, and the holder is kept as the tag that later calls read back.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(ResLayout.xm_item_fill_in_goods, null);
            holder = new GoodsHolder(this);
            holder.title = (TextView)convertView.findViewById(ViewIds.tv_commodity);
            holder.deleteIcon = (ImageView)convertView.findViewById(ViewIds.iv_delete_commodity);
            holder.editIcon = (ImageView)convertView.findViewById(ViewIds.iv_edit_commodity);
            holder.nameView = (TextView)convertView.findViewById(ViewIds.tv_commodity_name);
            holder.modelView = (TextView)convertView.findViewById(ViewIds.tv_commodity_model);
            holder.numView = (TextView)convertView.findViewById(ViewIds.tv_commodity_num);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GoodsHolder)convertView.getTag();
        }
        if (mode == 1)
        {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setVisibility(View.VISIBLE);
        }
        if (mode == 2)
        {
            // INVISIBLE, unlike GONE, keeps the icons' space in the cell, so cells in mode 2 keep
            // the same layout as in mode 1.
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder.editIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
