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
    private ImageGridViewHolder holder;
    private LayoutInflater inflater;
    List<String> images = new ArrayList();
    private int position = -1;

    // Keeps the caller's list reference, so later changes to that list show up here.
    public ImageGridAdapter(FriendCircleView view, List paramList) {
        owner = view;
        images = paramList;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // The inflater is taken from the owner's activity on every call.
        inflater = LayoutInflater.from(owner.activity);
        if (paramView == null) {
            // Inflating against the parent without attaching gives the cell layout params from the
            // grid.
            paramView = this.inflater.inflate(R.layout.item_published_grida_big, paramViewGroup, false);
            holder = new ImageGridViewHolder(this);
            holder.imageView = ((ImageView) paramView.findViewById(R.id.item_grida_image));
            paramView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) paramView.getTag();
        }
        // A "0" entry shows the bundled image instead of loading one.
        if ("0".equals(images.get(paramInt))) {
            ImageLoader.load(this.holder.imageView, Integer.valueOf(R.drawable.newgt_tou));
        } else {
            ImageLoader.display(this.holder.imageView, images.get(paramInt), R.drawable.newgt_tou);
        }
        // A new listener on every bind keeps recycled cells pointing at their current position.
        this.holder.imageView.setOnClickListener(new GridImageClickListener(this, paramInt));
        return paramView;
    }
}
