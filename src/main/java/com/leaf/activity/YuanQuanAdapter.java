/*
 * List adapter for the personal space posts held in activity.yuanQuanList. Each getView inflates a
 * fresh row and builds a PersonalCircleHeader for it. It fills the header with the post's images,
 * name, subtitle and content, then adds the header's root view to the row's container. Tapping a
 * row opens the post detail for that row's comId.
 */
package com.leaf.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.leaf.view.PersonalCircleHeader;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

public class YuanQuanAdapter extends BaseAdapter {

    final PersonalSpaceActivity activity;

    public YuanQuanAdapter(PersonalSpaceActivity activity) {
        this.activity = activity;
    }

    /**
     * Reassigned on every getView; it only carries the current row's container.
     */
    private PersonalSpaceHolder holder = null;

    @Override
    public int getCount() {
        if (activity.yuanQuanList.size() == 0) {
            return 0;
        }
        return activity.yuanQuanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the post, so callers must index yuanQuanList to get the
        // data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated every time, so no earlier header is
        // reused. Inflating with a null parent drops the root's layout parameters.
        convertView = LayoutInflater.from(activity).inflate(
                R.layout.item_listview_yuanquan, null);
        holder = new PersonalSpaceHolder(activity);

        holder.layout = (LinearLayout) convertView
                .findViewById(R.id.container);
        // activity.dateView is overwritten for each row, so it always holds the most recently
        // built header.
        activity.dateView = new PersonalCircleHeader(activity,
                activity.loadListener);
        activity.setDateTitle(activity.yuanQuanList.get(position).getCrtTm());
        List<String> mediumList = new ArrayList<String>();
        // docId holds a comma-separated list. For example "a,b" gives two image entries, while an
        // empty string gives none.
        if (!"".equals(activity.yuanQuanList.get(position).getDocId())) {
            String[] array = activity.yuanQuanList.get(position).getDocId()
                    .split(",");
            for (int i = 0; i < array.length; i++) {
                mediumList.add(array[i]);
            }
        }
        activity.dateView.setImages(mediumList);
        activity.dateView.setName(activity.yuanQuanList.get(position).getComId());
        activity.dateView.setSubtitle(activity.yuanQuanList.get(position).getCustId());
        activity.dateView.setContent(activity.yuanQuanList.get(position)
                .getComContent());
        holder.layout.addView(activity.dateView.getRootView());
        // comId is captured per row, so each click listener opens its own post.
        final String comId = activity.yuanQuanList.get(position).getComId();
        holder.layout.setOnClickListener(new YuanQuanClickListener(this, comId));
        return convertView;
    }

}
