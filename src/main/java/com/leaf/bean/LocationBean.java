/*
 * Plain data holder for one location fix, with all six values kept as strings, including time and
 * coordinates; it offers an empty constructor with setters and a constructor taking every field.
 */
package com.leaf.bean;

/**
 * 位置信息：定位时间、纬度、经度、省、市、详细地址
 */
public class LocationBean {

	private String time;
	/**
	 * Coordinates are stored as text, so callers must parse them before doing any arithmetic.
	 */
	private String latitude;
	private String longitude;
	private String province;
	private String city;
	private String detailAddr;

	public LocationBean() {
	}

	/**
	 * The order is time, latitude, longitude, province, city, detailed address; since all are
	 * strings, swapped arguments still compile.
	 */
	public LocationBean(String time, String latitude, String longitude,
			String province, String city, String detailAddr) {
		this.time = time;
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
		this.detailAddr = detailAddr;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}
}
