/*
 * Reports whether the device has an available active network via the system connectivity service;
 * one variant uses the application context and shows a short toast when there is none.
 */
package com.leaf.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.leaf.myleaffinance.MyApplication;

/**
 * 获取网络参数类
 *
 */
public class NetworkUtils {

	/**
	 * 检测网络状态，未打开则吐丝提示
	 */
	public static boolean isNetworkAvailableWithToast() {
		boolean isAvaliable = isNetworkAvailable(MyApplication.appContext);

		if (!isAvaliable) {
			ToastUtils.showShortToast("网络不给力,请检查网络设置");
		}

		return isAvaliable;
	}

	/**
	 * 检测网络状况：是否可连接传参数
	 * 
	 * @param context
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isAvailable = false;
		// A null context or no active network both give false.
		if (context != null) {

			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if(info!=null)
				isAvailable = info.isAvailable();
		}
		
		return isAvailable;
	}

}
