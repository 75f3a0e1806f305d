/*
 * Handler that routes web page events to BaseWebActivity by message code: 1 opens the image popup
 * for a datCd, 3 calls the page's aaa function, and 100 passes upload details to onUploadComplete.
 * Other codes are ignored. Built without a Looper, it is bound to the Looper of the thread that
 * constructs it.
 */
package com.leaf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class WebMessageHandler extends Handler {

	final BaseWebActivity activity;

	WebMessageHandler(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.showImagePopup(msg.getData().getString("datCd"));
			break;
		case 3:
			// The function is called twice, first with the string '0' and then with the number 0.
			activity.webView.loadUrl("javascript:aaa('0')");
	    	activity.webView.loadUrl("javascript:aaa(0)");
			break;
		case 100:
			Bundle data = msg.getData();
			// Bundle keys map to parameters in order: title to id_type, content to data_type, img
			// to time and url to imageurls.
			String id_type = data.getString("title");
			String data_type = data.getString("content");
			String time = data.getString("img");
			String imageurls = data.getString("url");
			activity.onUploadComplete(id_type, data_type, time, imageurls);
			break;
		}
	}
}
