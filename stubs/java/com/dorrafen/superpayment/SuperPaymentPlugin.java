package com.dorrafen.superpayment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dorrafen.store.AppDataStore;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its entry point.
 * startPayment opens SuperPaymentActivity, which answers unpaid through onActivityResult (extras
 * "resultCode" 11 and "resultMessage"); only test code may set it to answer paid (10).
 * showPage opens one of the SDK's own screens (bind card, card manager, micro-pay setting) in SuperPaymentActivity.
 */
public class SuperPaymentPlugin {
	/** onActivityResult 中 "resultCode" 的取值 */
	public static final int RESULT_PAID = 10;
	public static final int RESULT_UNPAID = 11;

	static boolean answerPaid;
	static String environment;
	static String partnerId;

	public static void init(Application application, String env, String partnerId, String securityKey) {
		environment = env;
		SuperPaymentPlugin.partnerId = partnerId;
	}

	public static void startPayment(Activity activity, int payType, String orderNo, int payChannel, Object extra,
			String wechatAppId, int requestCode) {
		Intent intent = new Intent(activity, SuperPaymentActivity.class);
		intent.putExtra("orderNo", orderNo);
		activity.startActivityForResult(intent, requestCode);
	}

	/** 以 userId 为当前用户, 打开 SDK 自己的页面 */
	public static void showPage(Activity activity, String userId, Class<? extends Fragment> page) {
		UserInfo userInfo = (UserInfo) AppDataStore.getInstance().get("user_info");
		if (userInfo == null || !userId.equals(userInfo.getUserId())) {
			AppDataStore.getInstance().put("user_info", new UserInfo(userId));
		}
		Intent intent = new Intent(activity, SuperPaymentActivity.class);
		intent.putExtra("page", page.getName());
		activity.startActivity(intent);
	}

	/** 只供测试代码调用: 让支付回答已支付 */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}
}
