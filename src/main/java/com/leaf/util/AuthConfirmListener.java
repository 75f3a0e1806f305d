/*
 * Confirm-button callback for the real-name prompt. When a cached user exists, it sets
 * ImageProcessor.message from that user's mobile number. It then starts the authentication flow
 * with the user's custId and token, and dismisses the dialog given at construction rather than the
 * one passed to onButtonClick.
 */
package com.leaf.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.leaf.myleaffinance.MyApplication;
import com.zenbedor.opencv.face.ImageProcessor;
import com.xm.auth.AuthConfig;

 class AuthConfirmListener implements com.leaf.dialog.ButtonClickListener {

	private final Activity activity;
	private final com.leaf.dialog.MessageDialog dialog;

	AuthConfirmListener(Activity activity, com.leaf.dialog.MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onButtonClick(Dialog dialog, View v) {
		if(MyApplication.loadUserBean() != null){
			ImageProcessor.message = "&mobile=" + MyApplication.loadUserBean().getCustMbl();
		}
		AuthConfig.startAuth(activity,"http://www.app.example:8080",MyApplication.loadUserBean().getCustId(), MyApplication.loadUserBean().getToken());
		this.dialog.dismiss();
	}

}
