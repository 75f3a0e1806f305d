/*
 * Shows a list of strings as rows inflated from one layout, reusing recycled rows through a
 * ViewHolder kept in each row's tag. The list is held by reference, so callers clear and refill it
 * and then call notifyDataSetChanged to update the rows.
 */
package com.zenbedor.publib.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;

import java.util.List;

class TextListAdapter extends BaseAdapter {
    final DatePickerPopup owner;
    private LayoutInflater inflater;
    private List<String> items;

    public TextListAdapter(DatePickerPopup owner, LayoutInflater inflater, List items) {
        this.owner = owner;
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the string; callers read the text from their own lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise its holder comes
        // from the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.pub_time_itme, null);
            holder = new ViewHolder(this);
            holder.label = convertView.findViewById(ViewIds.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(items.get(position));
        return convertView;
    }
}
