/*
 * Process-wide singleton with two jobs: it watches activity lifecycles to time each move of the
 * app to the background, and it collects pressure samples pushed in by callers. A step's report
 * reads getEvents and getStats, then calls reset. The visible-activity set decides when the app is
 * in the background: only the stop of the last visible activity adds an event.
 */
package com.xm.credit.record;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xm.credit.device.CommonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 授信行为监控: 记录应用退到后台的时间 (getEvents) 和手指按压力度 (addSample, getStats 为最小值、最大值、平均值)。
 * 每一步上传记录后 reset。
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {

	private static ForegroundMonitor instance;

	private Application application;
	/** 处于可见状态的页面, 全部不可见时即应用退到后台 */
	private Set<Activity> startedActivities = new HashSet<Activity>();
	private ArrayList<String> events = new ArrayList<String>();
	private ArrayList<Double> samples = new ArrayList<Double>();

	/**
	 * Created lazily under the class lock, so concurrent first calls get one instance.
	 */
	public static synchronized ForegroundMonitor getInstance() {
		if (instance == null) {
			instance = new ForegroundMonitor();
		}
		return instance;
	}

	/** 开始监控 (同一个应用只注册一次) */
	public void startMonitoring(Context context) {
		Application app = (Application) context.getApplicationContext();
		// Re-registers only when the application object changes, and drops the callbacks and
		// tracked activities of the old one.
		if (application != app) {
			if (application != null) {
				application.unregisterActivityLifecycleCallbacks(this);
			}
			startedActivities.clear();
			application = app;
			app.registerActivityLifecycleCallbacks(this);
		}
		// Callbacks registered now miss an onActivityStarted that already happened, so the calling
		// activity is added by hand.
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			startedActivities.add((Activity) context);
		}
	}

	/** 手指按压力度 */
	public void addSample(double pressure) {
		samples.add(pressure);
	}

	/** 应用退到后台的时间 */
	public ArrayList<String> getEvents() {
		return events;
	}

	/** 按压力度的最小值、最大值、平均值; 没有数据时为空数组 */
	public double[] getStats() {
		if (samples.isEmpty()) {
			return new double[0];
		}
		// Example: samples 0.2, 0.8 and 0.5 give min 0.2, max 0.8 and average 0.5.
		double min = samples.get(0), max = samples.get(0), sum = 0;
		for (double d : samples) {
			min = Math.min(min, d);
			max = Math.max(max, d);
			sum += d;
		}
		return new double[] { min, max, sum / samples.size() };
	}

	public void reset() {
		// A new list replaces events, so a list already returned by getEvents keeps its entries;
		// samples is cleared in place.
		events = new ArrayList<String>();
		samples.clear();
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedActivities.add(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Moving from screen A to screen B starts B before A stops, so the set never empties and
		// no event is logged. Only leaving the last visible screen logs one.
		if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
			events.add(CommonUtils.formatTime(System.currentTimeMillis()));
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Keeps destroyed activities from staying in the set.
		startedActivities.remove(activity);
	}
}
