/*
 * Application subclass that sets up process-wide services in onCreate and keeps shared state in
 * static fields used across the app. onCreate stores the application context first, because
 * loadUserBean and the crash handler depend on it, then registers CrashHandler and creates three
 * service objects held as instance fields. loadUserBean lazily deserializes the logged-in user
 * from app-private storage and caches it in currentUser. TimeButton keeps its countdown state in
 * timestamps so the countdown carries over when the button is recreated.
 */
package com.leaf.myleaffinance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StrictMode;

import com.leaf.bean.CreditStateBean;
import com.leaf.bean.LocationBean;
import com.leaf.bean.UserBean;
import com.leaf.util.LocationHelper;
import com.zenbedor.publib.payment.PaymentHelper;
import com.xm.agt.temp.callback.ActivityStack;
import com.xm.auth.AuthConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.json.JSONObject;

public class MyApplication extends Application {
	/**
	 * Placeholder until a real location is set: the first value is the start time as a millisecond
	 * string, the other five are the unknown text.
	 */
	public static LocationBean location = new LocationBean(
			String.valueOf(System.currentTimeMillis()),
			"未知",
			"未知",
			"未知",
			"未知",
			"未知"
	);// 位置信息对象
	public static String bankName = "";
	public static String bankCardNo = "";
	public static String idCardNo = "";
	public static String pushFlag = "0";
	public static boolean pushHandled = true;
	public static String pushMessage = null;
	public static boolean forgetGesture = false;
	public static Context appContext;
	/**
	 * Every TimeButton writes here under the same two fixed keys, time and ctime.
	 */
	public static Map<String, Long> timestamps = new HashMap<String, Long>();
	private static MyApplication instance = null;
	public static UserBean currentUser;
	public static List<Activity> activities = new ArrayList<Activity>();
	public static CreditStateBean creditState;
	public static Bitmap avatarBitmap;
	public static JSONObject jsonCache = new JSONObject();

	/**
	 * Synchronized so two callers cannot read the file at once. Once currentUser is set it is
	 * returned without rereading; any failure, such as a missing file, a bad class or appContext
	 * still null before onCreate, is swallowed and null is returned, so the next call tries again.
	 */
	public static synchronized UserBean loadUserBean() {
		if (currentUser == null) {
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(new File(appContext.getFilesDir(), "Userbean.obj"));
				ObjectInputStream in = new ObjectInputStream(fin);
				currentUser = (UserBean) in.readObject();
			} catch (Exception e) {
			} finally {
				if (fin != null) {
					try {
						fin.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return currentUser;
	}

	/**
	 * Calls finish on each tracked activity; the list itself is not emptied here.
	 */
	public static void finishAllActivities() {
		for (Activity activity : activities)
			activity.finish();
	}

	public static XMPPConnection xmppConnection;
	public AuthConfig authService;
	public com.xm.credit.flow.CreditFlow creditService;
	public ActivityStack agtService;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Set before the calls below, since CrashHandler and loadUserBean rely on this context.
		appContext = getApplicationContext();
		// 拍照和安装包以 file:// Uri 交给其他应用 (合同 PDF 经 FileProvider); API 24 起默认的 VmPolicy 会因此抛出 FileUriExposedException
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// 应用在外部存储的目录: 崩溃日志 (exception.txt) 写在这里; 登录用户 (Userbean.obj) 在应用私有目录
		new File(Environment.getExternalStorageDirectory(), "Creditmate").mkdirs();
		LocationHelper.startLocation(appContext, 1800000);
		// Getting the instance is what installs the handler; the application context is passed so
		// the handler holds no activity.
		CrashHandler.getInstance(appContext);//注册程序崩溃日志收集，获取用户手机属性
		PaymentHelper.init(this);

		authService = new AuthConfig();
		creditService = new com.xm.credit.flow.CreditFlow();
		agtService = new ActivityStack();

	}

}
