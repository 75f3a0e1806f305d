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
	 * Shows a toast when the network is down, so callers only need the return value.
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
		// A null context or no active network both count as unavailable.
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
	public int getNetworkType(Context paramContext) {
		// Stays -1 for a null context, no active network, or a type that is neither mobile nor
		// Wi-Fi.
		int i = -1;
		if (paramContext != null) {
			NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext
					.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (localNetworkInfo != null) {
				int j = localNetworkInfo.getType();
				// Mobile gives 3 when the extra info is "cmnet" (any case), otherwise 2. Wi-Fi
				// gives 1.
				if (j == ConnectivityManager.TYPE_MOBILE) {
					if ("cmnet".equalsIgnoreCase(
							localNetworkInfo.getExtraInfo()))
						i = 3;
					else
						i = 2;
				} else if (j == ConnectivityManager.TYPE_WIFI)
					i = 1;
				else
					i = -1;
			}
		}
		return i;
	}
}
