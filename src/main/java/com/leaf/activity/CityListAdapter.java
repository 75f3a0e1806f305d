/*
 * Lists every city from the activity's allCities and builds the letter index used for fast
 * scrolling. The constructor fills the activity's letterPositions map and letters array, so it
 * must run before any letter touch is handled. getView then shows a letter header on each row that
 * starts a new sort group.
 */
package com.leaf.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.leaf.bean.CityModel;
import com.yx.CreditMate.R;

import java.util.HashMap;
import java.util.List;

class CityListAdapter extends BaseAdapter {

	final CityChooseActivity activity;
	private List<CityModel> cities;
	private LayoutInflater inflater;

	public CityListAdapter(CityChooseActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		cities = activity.allCities;
		activity.letterPositions = new HashMap<String, Integer>();
		// The array is as long as the city list, but only the first index of each group gets a
		// value and the rest stay null. For sorts A, A, B, letters is [A, null, B] and
		// letterPositions is {A=0, B=2}.
		activity.letters = new String[cities.size()];
		// remember the first position of each sort letter
		for (int i = 0; i < cities.size(); i++) {
			String currentStr = cities.get(i).getNameSort();
			String previewStr = (i - 1) >= 0 ? cities.get(i - 1).getNameSort()
					: " ";
			// This comparison only finds group starts when equal sorts are adjacent; a sort that
			// appears again later replaces its map entry.
			if (!previewStr.equals(currentStr)) {
				 String name = cities.get(i).getNameSort();
				activity.letterPositions.put(name, i);
				activity.letters[i] = name;
			}
		}
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder = null;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_item_citychoose, null);
			viewHolder = new CityViewHolder(this.activity);
			viewHolder.alphaView = (TextView) convertView
					.findViewById(R.id.alpha);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}

		viewHolder.nameView.setText(cities.get(position).getCityName());
		String currentStr = cities.get(position).getNameSort();
		// Same rule as the constructor: the single space used for row 0 makes the first row show
		// its header.
		String previewStr = (position - 1) >= 0 ? cities.get(position - 1)
				.getNameSort() : " ";
		if (!previewStr.equals(currentStr)) {
			viewHolder.alphaView.setVisibility(View.VISIBLE);
			viewHolder.alphaView.setText(currentStr);
		} else {
			viewHolder.alphaView.setVisibility(View.GONE);
		}


		return convertView;
	}

}
