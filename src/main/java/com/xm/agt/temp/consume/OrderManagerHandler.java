/*
 * Receives messages on the main looper for the order screen and acts only on code 101, the success
 * of the addOrder request, which the activity passes with that request.
 */
package com.xm.agt.temp.consume;

import android.os.Handler;
import android.os.Message;

import com.zenbedor.publib.util.ToastHelper;

/**
 * 101: the order is placed; the screen closes.
 */
class OrderManagerHandler extends Handler {
	final OrderManagerActivity activity;

	OrderManagerHandler(OrderManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored, and the screen stays open.
		switch (msg.what) {
		case 101:
			ToastHelper.show(activity, "下单成功");
			activity.finish();
			break;
		}
	}
}
