package com.dorrafen.superpayment.common.togglebutton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its on/off switch. A click toggles it and tells the listener;
 * setToggleOn/Off set the state without telling it.
 */
public class ToggleButton extends android.widget.ToggleButton {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private OnToggleChanged listener;

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		this.listener = listener;
	}

	public void setToggleOn() {
		setChecked(true);
	}

	public void setToggleOff() {
		setChecked(false);
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (listener != null) {
			listener.onToggle(isChecked());
		}
		return handled;
	}
}
