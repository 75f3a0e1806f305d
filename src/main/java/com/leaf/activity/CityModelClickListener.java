/*
 * Sets the application's location city to the tapped city and then closes the activity.
 */
package com.leaf.activity;

import android.view.View;
import android.widget.AdapterView;

import com.leaf.bean.CityModel;
import com.leaf.myleaffinance.MyApplication;

class CityModelClickListener implements AdapterView.OnItemClickListener {
	final CityChooseActivity activity;

	CityModelClickListener(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reading through the list's current adapter gives the CityModel for the row; the cast
		// fails if that adapter returns another type.
		CityModel cm = (CityModel) this.activity.cityListView.getAdapter()
				.getItem(position);
		MyApplication.location.setCity(cm.getCityName());
		this.activity.finish();
	}
}
