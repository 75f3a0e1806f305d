/*
 * Keeps a checkbox's look and its adapter's stored state in step: each change swaps the background
 * between the selected and unselected drawables and writes the new value into
 * adapter.checkedStates at this listener's position.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;

import com.xm.res.DrawableIds;

/** checkbox的监听 */
public class CheckableCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	private int position = 0;
	private CheckableViewHolder holder;
	final SelectableAdapter adapter;

	public CheckableCheckedListener(SelectableAdapter adapter,CheckableViewHolder holder, int position) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			adapter.checkedStates.set(position, isChecked);
		} else {
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			adapter.checkedStates.set(position, isChecked);
		}
	}
}
