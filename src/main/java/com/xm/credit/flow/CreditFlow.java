/*
 * Entry point and shared static state of the credit flow. The host app calls setCoordinates first,
 * which repoints ApiPaths and stores the callback URL, location and device id. It then calls
 * startCreditFlow, which saves the identity through ParamUtils and opens the agreement screen.
 * Screens such as CreditPersonalMessageActivity add themselves to activities, so
 * finishAllActivities can close the whole flow at once.
 */
package com.xm.credit.flow;

import android.app.Activity;
import android.content.Intent;

import com.zenbedor.publib.util.DeviceUtils;
import com.xm.credit.device.ApiPaths;
import com.xm.credit.device.ParamUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 授信流程的入口和共享状态。
 * setCoordinates 设置服务器地址、回调地址和位置; startCreditFlow 保存每个请求都要带的身份信息, 然后打开第一个页面 (授信协议)。
 */
public class CreditFlow {

	/** 流程中打开的页面, finishAllActivities 时一起关闭 */
	public static List<Activity> activities = new ArrayList<Activity>();
	public static String latitude = "";
	public static String longitude = "";
	public static String deviceNo = "";
	public static String callBackUrl = "";
	/** 活体检测: "0" 未通过, "1" 已通过 */
	public static String creditLiveFlag = "0";

	public static void setCoordinates(Activity activity, String host, String callBackURL, String lat, String lng) {
		ApiPaths.host = host;
		// Recomputed here because the field was built from the default host when ApiPaths loaded.
		ApiPaths.userProtocolUrl = host + "/creditweb/protocol/userProtocol.html";
		callBackUrl = callBackURL;
		latitude = lat;
		longitude = lng;
		deviceNo = DeviceUtils.getDeviceId(activity);
	}

	public static void startCreditFlow(Activity activity, String platNo, String rnmNm, int cardType, String rnmCno,
			String custMbl, String userType, String bnkNo) {
		saveIdentity(activity, platNo, rnmNm, rnmCno);
		show(activity);
	}

	/** 身份信息, 由 ParamUtils 读出作为 ME_CHANTS_NO / CREDIT_NAME / ID_CARD 发送 */
	protected static void saveIdentity(Activity activity, String platNo, String rnmNm, String rnmCno) {
		ParamUtils.putParam(activity, "mechantsno", platNo);
		ParamUtils.putParam(activity, "creditname", rnmNm);
		ParamUtils.putParam(activity, "idcard", rnmCno);
	}

	/** 打开授信协议页面 */
	public static void show(Activity activity) {
		Intent intent = new Intent();
		// The screen is opened by a class-name string, so renaming that activity breaks this only
		// at runtime.
		intent.setClassName(activity, "com.xm.credit.activity.CreditAgreeProtocolActivity");
		activity.startActivity(intent);
	}

	public static void finishAllActivities() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Cleared after finishing, so a later call does not finish the same screens again.
		activities.clear();
	}
}
