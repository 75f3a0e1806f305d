/*
 * Keeps a city row's letter header and name views so CityListAdapter binds them without looking
 * them up again.
 */
package com.leaf.activity;

import android.widget.TextView;

class CityViewHolder {

	final CityChooseActivity activity;
	TextView alphaView;
	TextView nameView;

	CityViewHolder(CityChooseActivity activity) {
		this.activity = activity;
	}

}
