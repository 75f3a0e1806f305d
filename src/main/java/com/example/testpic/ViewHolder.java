/*
 * Holds one grid cell's views so that ImageItemClickListener can restyle the cell when its image
 * is toggled.
 */
package com.example.testpic;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
	final ImageGridAdapter adapter;
	ImageView thumbnail;
	TextView overlay;
	ImageView selectIcon;

	ViewHolder(ImageGridAdapter adapter)
	{
		this.adapter = adapter;
	}
}
