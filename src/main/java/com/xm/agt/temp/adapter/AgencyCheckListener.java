/*
 * Keeps one row's checkbox picture and its entry in the adapter's selectedFlags in step whenever
 * that checkbox changes state, so the selection read later by getSelectedCustIds matches what the
 * user sees.
 */
package com.xm.agt.temp.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.xm.res.DrawableIds;

//代办机构listview的checkbox监听器
public class AgencyCheckListener implements OnCheckedChangeListener{
	
	final AgencyListAdapter adapter;
	private AgencyViewHolder holder ;
	private int position=0; 
	public AgencyCheckListener(AgencyListAdapter adapter,AgencyViewHolder holder,int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The position is the one bound in getView, and selectedFlags must already hold an entry
		// at it.
		if(isChecked){
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select1);
			adapter.selectedFlags.set(position, isChecked);
		}
		if(!isChecked){
			holder.checkBox.setBackgroundResource(DrawableIds.xm01_agnet_select2);
			adapter.selectedFlags.set(position, isChecked);
		}
	}
}
