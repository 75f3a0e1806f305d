/*
 * Forwards each on/off change of the toggle to the fragment's setMicroPay, which either asks for
 * the pay password or calls the server.
 */
package com.dorrafen.nopassword;

import com.dorrafen.superpayment.common.togglebutton.ToggleButton;

class MicroPayToggleListener implements ToggleButton.OnToggleChanged {
	final NoPasswordSettingFragment fragment;

	MicroPayToggleListener(NoPasswordSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean on) {
		fragment.setMicroPay(on);
	}
}
