/*
 * Shows the first string of the picked pair in the bank-type text field.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.datepicker.StringItemCallback;

class ApplyAgentNameListener implements StringItemCallback {

    final ApplyAgentStep1 owner;
	ApplyAgentNameListener(ApplyAgentStep1 owner) {
		this.owner = owner;
	}

	@Override
	public void onStringSelected(String s1, String s2) {
		owner.bankTypeText.setText(s1);
	}

}
