package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener, not served by Maven Central).
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
