package com.example.testpic;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
	final ImageGridAdapter adapter;
	ImageView thumbnail;
	TextView overlay;
	ImageView selectIcon;

	ViewHolder(ImageGridAdapter paramImageGridAdapter)
	{
		this.adapter = paramImageGridAdapter;
	}
}
