/*
 * Supplies one image cell per string in a post's image list, reusing recycled cells through
 * ImageGridViewHolder. Each bind loads the picture, using the bundled default image for the value
 * "0" and as placeholder otherwise. It also attaches a fresh GridImageClickListener carrying the
 * position, so a tap knows where the preview starts. The list passed in is kept by reference, so
 * later changes to it show on the next redraw.
 */
package com.leaf.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenbedor.publib.net.ImageLoader;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class ImageGridAdapter extends BaseAdapter {
    final FriendCircleView owner;
    // Only the holder of the most recently bound cell; getView reassigns it on every call before
    // use.
    private ImageGridViewHolder holder;
    private LayoutInflater inflater;
    List<String> images = new ArrayList();
    private int position = -1;

    public ImageGridAdapter(FriendCircleView view, List images) {
        owner = view;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    // Items are addressed by position into images; getItem and getItemId return fixed placeholder
    // values.
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the owner's activity on every bind.
        inflater = LayoutInflater.from(owner.activity);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_published_grida_big, parent, false);
            holder = new ImageGridViewHolder(this);
            holder.imageView = ((ImageView) convertView.findViewById(R.id.item_grida_image));
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }
        if ("0".equals(images.get(position))) {
            ImageLoader.load(this.holder.imageView, Integer.valueOf(R.drawable.newgt_tou));
        } else {
            ImageLoader.display(this.holder.imageView, images.get(position), R.drawable.newgt_tou);
        }
        // Set on every bind because a recycled cell may now show a different position.
        this.holder.imageView.setOnClickListener(new GridImageClickListener(this, position));
        return convertView;
    }
}
