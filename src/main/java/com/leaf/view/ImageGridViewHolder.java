/*
 * Caches the ImageView of one grid cell so a recycled cell can be rebound without another lookup.
 */
package com.leaf.view;

import android.widget.ImageView;

public class ImageGridViewHolder {
    public ImageView imageView;
    final ImageGridAdapter adapter;

    public ImageGridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
