/*
 * Sets the application's location city from a tapped hot city. Each hotCityData entry is read as a
 * Map and its text value is cast to String; unlike the city list listener, the activity stays
 * open.
 */
package com.leaf.activity;

import android.view.View;
import android.widget.AdapterView;

import com.leaf.myleaffinance.MyApplication;

import java.util.Map;

class CityMapClickListener implements AdapterView.OnItemClickListener {
	final CityChooseActivity activity;

	CityMapClickListener(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String hotCity = (String) ((Map) this.activity.hotCityData.get(position)).get(
				"text");
		MyApplication.location.setCity(hotCity);
	}
}
