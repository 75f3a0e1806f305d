/*
 * Opens a screen from the salesman action menu by position. Index 0 opens the distribution screen
 * with the current childCustId and actType "salemanOfAgent". Index 1 opens the delete screen with
 * deleteRole "Agentsaleman". Other indexes do nothing.
 */
package com.xm.agt.agent;

import android.content.Intent;

import com.zenbedor.publib.datepicker.CheckMenuCallback;
import com.xm.agt.merchant.DeleteStaffAndOfficeActivity;

class MySalemanActionListener implements CheckMenuCallback {

	final MySalemanActivity owner;

	MySalemanActionListener(MySalemanActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(String value, int index) {
		if (index == 0) {
			Intent intent = new Intent(owner, DistrubutionSalemanActivity.class);
			intent.putExtra("childCustId", owner.childCustId);
			intent.putExtra("actType", "salemanOfAgent");
			owner.startWithAnim(intent);
		}
		if (index == 1) {
			Intent intent = new Intent(owner, DeleteStaffAndOfficeActivity.class);
			intent.putExtra("deleteRole", "Agentsaleman");
			owner.startWithAnim(intent);
		}

	}
}
