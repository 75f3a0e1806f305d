/*
 * Caches the two images and four text views of one ImageListAdapter row, keeping a reference to
 * that adapter.
 */
package com.xm.agt.temp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** 图片Item */
public class ImageItemHolder {

	ImageView leftImage;
	ImageView rightImage;
	TextView titleView;
	TextView subtitleView;
	TextView valueView;
	TextView extraView;
	final ImageListAdapter adapter;

	public ImageItemHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

}
