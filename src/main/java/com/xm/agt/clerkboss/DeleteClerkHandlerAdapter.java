/*
 * Staff-list adapter with check boxes, built by the delete-clerk handler when a staff reply
 * arrives. Each check change is written by row position into the activity's checkedStates map,
 * which it reaches through that handler.
 */
package com.xm.agt.clerkboss;

import android.content.Context;

import com.xm.agt.temp.adapter.SelectableStaffAdapter;

import java.util.ArrayList;
import java.util.Map;

class DeleteClerkHandlerAdapter extends SelectableStaffAdapter {
	final DeleteClerkHandler handler;

	DeleteClerkHandlerAdapter(DeleteClerkHandler handler, Context context, ArrayList items,
			Boolean hasCheckBox, Map checkedStates) {
		super(context, items, hasCheckBox, checkedStates);
		this.handler=handler;
	}

	@Override
	public void onItemCheckChanged(int position, boolean isChecked) {
		handler.activity.checkedStates.put(position, isChecked); 
	}
}
