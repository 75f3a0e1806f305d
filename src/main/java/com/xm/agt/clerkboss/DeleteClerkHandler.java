package com.xm.agt.clerkboss;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.JsonHelper;
import com.xm.agt.temp.modle.StaffOfMerchantBean;

/**
 * Handles server replies for the delete-clerk screen; message 75 carries the staff list as JSON,
 * and message 78 asks for the first business again.
 */
class DeleteClerkHandler extends Handler {
	final ClerkBossDeleteClerkActivity activity;
	DeleteClerkHandler(ClerkBossDeleteClerkActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		StaffOfMerchantBean modle;
		switch (msg.what) {
		case 75: // staff list of the merchant
			modle = JsonHelper.parse(msg.obj.toString().trim(), StaffOfMerchantBean.class);
			// The reply replaces the staff, check states and adapter, so deleted rows leave the list
			// even when none remain.
			if (modle.getDyList()!=null) {
				activity.staffs = modle.getDyList();
				activity.initCheckStates(activity.staffs);
				activity.staffAdapter=new DeleteClerkHandlerAdapter(this,activity,activity.staffs,true,activity.checkedStates);
				activity.staffList.setAdapter(activity.staffAdapter);
			}
			break;
		case 78: // query again for the first business
			// Assumes busList already holds at least one entry.
			activity.queryBusUpInfo("", "1", activity.busList.get(0).getCustId(), "");
			break;
		}
	}
}
