/*
 * Second step of the validity period input: it opens a new date picker titled 输入到期时间 on the held
 * activity and passes the start date on to ValidityResultCallback.
 */
package com.xm.auth;

import com.zenbedor.publib.datepicker.DatePickerPopup;

//输入日期之后的下一步
class ValidityPickerRunnable implements Runnable {
	final IdBackValidityPickCallback owner;
	
	private final String label;//起始日期
	
	ValidityPickerRunnable(IdBackValidityPickCallback owner, String label){
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void run() {
		DatePickerPopup dateDialog = new DatePickerPopup();
		dateDialog.show(owner.activity, "输入到期时间", new ValidityResultCallback(this, label));
	}
	}
