/*
 * Stores the picked area code on the first application step. The four address parts are joined
 * with no separator and shown in the province field.
 */
package com.xm.agt.agent;

import com.zenbedor.publib.datepicker.AddressCallback;

//选择地址
class ApplyAgentAddressListener implements AddressCallback {

 final ApplyAgentStep1 owner;

	ApplyAgentAddressListener(ApplyAgentStep1 owner) {
		this.owner = owner;
	}

	@Override
	public void onAddressSelected(String s1, String s2, String s3, String s4, String areaCode) {
		owner.addrCode = areaCode;
		owner.provinceText.setText(s1 + s2 + s3 + s4);
	}

}
