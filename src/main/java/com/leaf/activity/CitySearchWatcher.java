/*
 * Reruns the city search with the trimmed text after each edit, then tells the city list adapter
 * to redraw.
 */
package com.leaf.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 城市搜索框：每次输入变化后按输入内容重新查询城市并刷新列表
 */
class CitySearchWatcher implements TextWatcher {
	final CityChooseActivity activity;

	CitySearchWatcher(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means that adding or removing only leading or trailing spaces does not change
		// the query; searchCities must have updated the list data before the notify that follows.
		activity.searchCities(s.toString().trim());
		activity.cityAdapter.notifyDataSetChanged();
	}
}
