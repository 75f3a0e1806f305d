package com.xm.agt.temp.callback;

import android.app.Activity;
import android.content.Intent;

import com.leaf.bean.LocationBean;
import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.modle.url.UrlPaths;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商模块入口：保存服务地址、角色、位置、身份证图片、银行卡和登录凭证，按角色打开首页。
 * 除构造方法外都是静态的（与 AuthConfig 相同）。
 */
public class ActivityStack {

	/** 申请流程中的页面，申请成功后一起关闭 */
	public static List<Activity> activities = new ArrayList<Activity>();

	public static int roleType;
	public static String custId = "";
	public static String token = "";
	public static String longitude, latitude, city, province;
	/** 身份证正面、反面图片 id */
	public static String cardUpId, cardId;
	/** 提现银行卡 */
	public static String bankName, cardNo;
	public static LocationBean location;

	public ActivityStack() {
	}

	public static void init(String baseUrl, int type) {
		UrlPaths.BASE_HOST = baseUrl;
		roleType = type;
	}

	public static void setBaseUrl(String baseUrl, int type) {
		init(baseUrl, type);
	}

	public static void setLocation(String lon, String lat, String cityName,
			String provinceName, String upId, String downId, String bank,
			String bankCardNo, LocationBean locationBean) {
		longitude = lon;
		latitude = lat;
		city = cityName;
		province = provinceName;
		cardUpId = upId;
		cardId = downId;
		bankName = bank;
		cardNo = bankCardNo;
		location = locationBean;
	}

	public static void setUserInfo(String lon, String lat, String cityName,
			String provinceName, String upId, String downId, String bank,
			String bankCardNo, LocationBean locationBean) {
		setLocation(lon, lat, cityName, provinceName, upId, downId, bank,
				bankCardNo, locationBean);
	}

	/**
	 * 保存凭证并打开当前角色的首页：0 选择角色申请，3 代理商，4 商户，8 办事处，7 业务员，9 店长，5 店员，6 收银员。
	 * 页面按类名打开。
	 */
	public static void start(Activity activity, String id, String tk) {
		custId = id;
		token = tk;
		AgentApi.getInstance().setCustId(id);
		AgentApi.getInstance().setToken(tk);
		Intent intent = new Intent();
		switch (roleType) {
		case 0:
			intent.setClassName(activity, "com.xm.agt.temp.AgentChoiceRole");
			break;
		case 3:
			intent.setClassName(activity, "com.xm.agt.agent.AgentHomeActivtiy");
			break;
		case 4:
			intent.setClassName(activity, "com.xm.agt.merchant.MerchantHomeActivity");
			break;
		case 8:
			intent.setClassName(activity, "com.xm.agt.office.OfficeHomeActivity");
			intent.putExtra("actType", "office");
			break;
		case 7:
			intent.setClassName(activity, "com.xm.agt.office.OfficeHomeActivity");
			intent.putExtra("actType", "saleman");
			break;
		case 9:
			intent.setClassName(activity, "com.xm.agt.clerkboss.CherkBossHomeActivity");
			break;
		case 5:
			intent.setClassName(activity, "com.xm.agt.clerk.activity.ClerkHomeActivity");
			break;
		case 6:
			intent.setClassName(activity, "com.xm.agt.cashier.CashierHomeActivity");
			break;
		default:
			return;
		}
		activity.startActivity(intent);
	}

	/** 申请页面提交后加入记录，申请成功时由 finishAll 一起关闭 */
	public static void push(Activity activity) {
		if (!ActivityStack.activities.contains(activity)) {
			ActivityStack.activities.add(activity);
		}
	}

	public static void remove(Activity activity) {
		ActivityStack.activities.remove(activity);
	}

	/** 关闭并清空记录的页面 */
	public static void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	public static void clear() {
		finishAll();
	}
}
