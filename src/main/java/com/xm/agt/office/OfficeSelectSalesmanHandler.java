/*
 * Serves as the queue for the refresh listener's delayed tasks, which Handler runs itself;
 * handleMessage does nothing with plain messages.
 */
package com.xm.agt.office;

import android.os.Handler;
import android.os.Message;

class OfficeSelectSalesmanHandler extends Handler {
	final OfficeSelectSalesmanActivity activity;

	OfficeSelectSalesmanHandler(OfficeSelectSalesmanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
