/*
 * Mirrors a row checkbox's state into the adapter's checkedStates list at the bound position. It
 * also swaps the checkbox picture between select1 and select2 to match.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.xm.res.DrawableIds;

//listview的checkbox监听器
public class SelectCheckListener implements OnCheckedChangeListener{

	final StaffAdapter adapter;
	private StaffAdapterHolder holder ;
	private int position=0; 
	public SelectCheckListener(StaffAdapter adapter,StaffAdapterHolder holder,int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
		
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		// Both branches store isChecked itself, so checkedStates must already hold an entry at
		// this position.
		if(isChecked){
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			adapter.checkedStates.set(position, isChecked);
		}
		if(!isChecked){
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			adapter.checkedStates.set(position, isChecked);
		}
		
	}
}
