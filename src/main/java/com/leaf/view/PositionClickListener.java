/*
 * Forwards a row tap, with its bound position, to the adapter's itemClickListener as read at click
 * time; it does nothing while that listener is null.
 */
package com.leaf.view;

import android.view.View;
import android.view.View.OnClickListener;

class PositionClickListener implements OnClickListener{
	
	private final int position;
	final MessageAdapter adapter;
	
	PositionClickListener(MessageAdapter adapter,int pos){
		this.adapter=adapter;
		this.position=pos;
	}
	
	@Override
	public void onClick(View v) {
		
			if(adapter.itemClickListener!=null){
				adapter.itemClickListener.onItemClick2(position);
			}
	}

}
