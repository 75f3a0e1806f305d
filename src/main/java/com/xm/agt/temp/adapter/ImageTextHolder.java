package com.xm.agt.temp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Item View */
class ImageTextHolder {

	/**
	 * Cached image, text and row layout of one ImageTextAdapter item.
	 */
	ImageView imageView;
	TextView textView;
	LinearLayout layout;
	final ImageTextAdapter adapter;
	ImageTextHolder(ImageTextAdapter adapter) {
		this.adapter = adapter;
	}

}
