/*
 * Caches the image view of one publish grid cell so getView can skip findViewById.
 */
package com.leaf.activity;

import android.widget.ImageView;

public class GridViewHolder {
	final PublishGridAdapter adapter;

	public GridViewHolder(PublishGridAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView image;
}
