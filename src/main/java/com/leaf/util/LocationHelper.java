/*
 * Starts periodic location updates. Each call stops the client held in the static field, then
 * builds a new one on the application context with GPS, high-accuracy mode, bd09ll coordinates,
 * address lookup and the given scan interval in milliseconds. It attaches a LocationReceiver for
 * the caller's context, starts the client and asks for a location at once.
 */
package com.leaf.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.leaf.myleaffinance.MyApplication;

/***
 * 工具类 描述: 百度定位获取当前用户位置信息
 */
public class LocationHelper {

    private static LocationClient sLocationClient;

    /***
     * 位置服务数据请求
     *
     * @param context      当前上下文件
     * @param scanInterval 请求间隔时间　单位毫秒
     */
    public static void startLocation(Context context, int scanInterval) {
        if (sLocationClient != null) {
            sLocationClient.stop();
        }
        LocationClient mLocationClient = new LocationClient(MyApplication.appContext);
        sLocationClient = mLocationClient;
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(scanInterval);
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new LocationReceiver(context));
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

}
