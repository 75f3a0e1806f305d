package com.xm.agt.temp.callback;

import android.app.Activity;

/**
 * 申请页面提交后加入或移出 ActivityStack 记录的页面，申请成功时由 ActivityStack.finishAll 一起关闭。
 */
public class ActivityStack2 {

	public static void push(Activity activity) {
		if (!ActivityStack.activities.contains(activity)) {
			ActivityStack.activities.add(activity);
		}
	}

	public static void remove(Activity activity) {
		ActivityStack.activities.remove(activity);
	}
}
