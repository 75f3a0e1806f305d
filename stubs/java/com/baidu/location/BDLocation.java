package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation, not served by Maven Central):
 * one location as LocationClient reports it.
 */
public class BDLocation {
	private final String time;
	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;
	private final String addrStr;

	BDLocation(String time, double latitude, double longitude, String province, String city, String addrStr) {
		this.time = time;
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.addrStr = addrStr;
	}

	/** 定位时间, yyyy-MM-dd HH:mm:ss */
	public String getTime() {
		return time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** 省份, 未要求地址时为 null */
	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
