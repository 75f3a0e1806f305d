package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption, not served by Maven
 * Central). LocationClient reads the scan period and whether the address is wanted; the stand-in reports the
 * configured location whatever the mode, GPS flag and coordinate type.
 */
public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	int scanSpan;
	boolean needAddress;
	boolean openGps;
	LocationMode locationMode;
	String coorType;

	/** 定位间隔, 毫秒; 小于 1000 只定位一次 */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationMode(LocationMode locationMode) {
		this.locationMode = locationMode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}
}
