/*
 * Handles three custom broadcast actions: opening the order record screen, opening the QR scanner,
 * and finishing real-name authentication. Activities are started from the receiver's context, so
 * each launch adds FLAG_ACTIVITY_NEW_TASK. The authentication branch marks the user verified and
 * refreshes the shared credit state.
 */
package com.leaf.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.leaf.activity.OrderRecordActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.HttpClient;
import com.xm.zxing.scan.ScanViewActivity;

/**
 * 服务监听
 * 
 *点击查账目
 */
public class SDKConnectRecerver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
			// The action must be non-null, since equals is called on it; any other action is
			// ignored.
			if(intent.getAction().equals("com.leaf.Open_record")){
				Intent openIntent=new Intent(context, OrderRecordActivity.class);
				openIntent.putExtra("FLAG_TYPE", 2);
				openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(openIntent);
			}else if(intent.getAction().equals("com.leaf.Scan_qrcode")){
				Intent openIntent=new Intent(context, ScanViewActivity.class);
				openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(openIntent);
			}else if(intent.getAction().equals("com.leaf.authBack")){
		        // Sets the "yes" value that HomeFragment checks before its credit, QR code and
		        // agent actions.
		        MyApplication.loadUserBean().setCustRnmSt("yes");
		        ToastUtils.showShortToast(context,"实名认证成功");
				HttpClient.request(ServerUrls.creditCallBackUrl,new CreditStateCallback(this),true);
			}
	}
}
