package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient, not served by Maven Central),
 * a location device service. It reports the location that system properties give (location.latitude,
 * location.longitude, location.province, location.city, location.addr; by default central Beijing) to its
 * listeners on the main thread: on start() and requestLocation(), then every scanSpan milliseconds while started.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			BDLocation location = currentLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(tick);
	}

	/** 立即定位一次, 之后按间隔继续 */
	public void requestLocation() {
		if (started) {
			handler.removeCallbacks(tick);
			handler.post(tick);
		}
	}

	private BDLocation currentLocation() {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		double latitude = Double.parseDouble(System.getProperty("location.latitude", "39.915"));
		double longitude = Double.parseDouble(System.getProperty("location.longitude", "116.404"));
		if (!option.needAddress) {
			return new BDLocation(time, latitude, longitude, null, null, null);
		}
		return new BDLocation(time, latitude, longitude,
				System.getProperty("location.province", "北京市"),
				System.getProperty("location.city", "北京市"),
				System.getProperty("location.addr", "北京市东城区东长安街"));
	}
}
