/*
 * Copies each location fix from the listener into the shared MyApplication.location bean, creating
 * the bean on first use and storing every value as a string. A null fix fills all fields with "未知"
 * ("unknown") and stamps the current time, while a real fix gets per-field fallbacks. A fix with
 * neither province nor city shows a long toast and opens this app's system settings page,
 * throttled by lastAlertTime.
 */
package com.leaf.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.leaf.bean.LocationBean;
import com.leaf.myleaffinance.MyApplication;

class LocationReceiver implements BDLocationListener {
	private final Context context;
	/**
	 * Epoch milliseconds of the last settings prompt by this instance; 0 means none yet.
	 */
	long lastAlertTime;
	LocationReceiver(Context context){
		this.context=context;
		lastAlertTime=0;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (MyApplication.location == null) {
			MyApplication.location = new LocationBean();
		}
		if (location == null) {
			MyApplication.location.setTime(System.currentTimeMillis() + "");
			MyApplication.location.setLatitude("未知");
			MyApplication.location.setLongitude("未知");
			MyApplication.location.setProvince("未知");
			MyApplication.location.setCity("未知");
			MyApplication.location.setDetailAddr("未知");
		} else {
			// When the fix carries no time string, the current epoch millis are used as text.
			MyApplication.location
					.setTime((location.getTime() != null) ? (location.getTime())
							: (System.currentTimeMillis() + ""));
			MyApplication.location.setLatitude(location.getLatitude() + "");
			MyApplication.location.setLongitude(location.getLongitude() + "");
			MyApplication.location
					.setProvince((location.getProvince() != null) ? (location
							.getProvince()) : ("未知"));
			MyApplication.location.setCity((location.getCity() != null) ? (location
					.getCity()) : ("未知"));
			// Unlike province and city, a missing address becomes an empty string rather than
			// "未知".
			MyApplication.location.setDetailAddr((location.getAddrStr() != null) ? (location
					.getAddrStr()) : (""));
			// No province or city usually means the location permission is missing; ask at most every 30 seconds
			if(location.getProvince() == null && location.getCity() == null){
				// With a last prompt at 10000 ms, the next one can open only at 40000 ms or later.
				if(lastAlertTime==0 || System.currentTimeMillis() - lastAlertTime >= (30*1000)){
					ToastUtils.showLongToast(context,"云帆请求打开您的位置权限");
					Intent intent = new Intent();
					// Needed to start an activity from a context that may not be an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					intent.setData(Uri.fromParts("package", context.getPackageName(), null));
					context.startActivity(intent);
					lastAlertTime=System.currentTimeMillis();
				}
				
			}
		}
	}
	
}
