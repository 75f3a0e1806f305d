/*
 * Adapter for the delete-clerk staff list with check boxes. Each check change is stored in the
 * activity's shared checkedStates map, keyed by the row's position in the list.
 */
package com.xm.agt.clerkboss;

import android.content.Context;

import com.xm.agt.temp.adapter.SelectableStaffAdapter;

import java.util.ArrayList;
import java.util.Map;

class DeleteClerkAdapter extends SelectableStaffAdapter {
	final ClerkBossDeleteClerkActivity activity;

	DeleteClerkAdapter(ClerkBossDeleteClerkActivity activity, Context context, ArrayList items,
			Boolean hasCheckBox, Map checkedStates) {
		super(context, items, hasCheckBox, checkedStates);
		this.activity=activity;
	}

	@Override
	public void onItemCheckChanged(int position, boolean isChecked) {
		activity.checkedStates.put(position, isChecked); 
	}
}
