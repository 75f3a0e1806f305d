/*
 * Reports connectivity from the system ConnectivityManager's active network. checkNetwork tests
 * the context given at construction and shows a toast when no network is usable.
 * isNetworkAvailable and getNetworkType work on whatever context is passed to them.
 */
package com.xm.agt.temp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenbedor.publib.util.ToastHelper;

/**
 * 检测网络类
 */

public class NetworkHelper {

	private Context context;

	public NetworkHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * Uses the stored context. The toast appears only when the network is unavailable, but the
	 * boolean is returned either way so callers can stop early.
	 */
	public boolean checkNetwork(){
		boolean netWorkState = isNetworkAvailable(context);
		if (!netWorkState) {
			ToastHelper.show(context, "网络不给力,请检查网络设置");
		}
		return netWorkState;
	}

	/**
	 * 判断网络是否可用
	 */
	public boolean isNetworkAvailable(Context ctx) {
		// A null context and a missing active network (getActiveNetworkInfo returning null) both
		// give false.
		if (ctx == null) {
			return false;
		} else {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}

		return false;
	}

	/**
	 * 获取网络类型
	 */
	public int getNetworkType(Context context) {
		// -1 stays the result for a null context, for no active network, and for any network type
		// other than mobile or Wi-Fi.
		int type = -1;
		if (context != null) {
			NetworkInfo info = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (info != null) {
				int netType = info.getType();
				// Mobile gives 3 when the extra info is "cmnet" (any case), otherwise 2. Wi-Fi
				// gives 1.
				if (netType == ConnectivityManager.TYPE_MOBILE) {
					if ("cmnet".equalsIgnoreCase(
							info.getExtraInfo()))
						type = 3;
					else
						type = 2;
				} else if (netType == ConnectivityManager.TYPE_WIFI)
					type = 1;
				else
					type = -1;
			}
		}
		return type;
	}
}
