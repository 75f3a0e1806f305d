/*
 * Keeps StaffListAdapter's checkedStates in step with a row's check box. It swaps the box
 * background between the selected and unselected drawables.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;

import com.xm.res.DrawableIds;

public class StaffCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	private int position = 0;
	private StaffViewHolder holder;
	final StaffListAdapter adapter;
	
	public StaffCheckChangeListener(StaffListAdapter adapter, StaffViewHolder holder, int position){
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		if(isChecked){
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			// Writes by index with set, never add, so checkedStates keeps one entry per item. It
			// must already hold an entry at position.
			adapter.checkedStates.set(position, isChecked);
		}else{
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			adapter.checkedStates.set(position, isChecked);
		}
	}

}
