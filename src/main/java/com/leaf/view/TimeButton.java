/*
 * Button that starts a countdown when clicked and stays disabled while it runs, showing remaining
 * seconds followed by a suffix. Its own click handler runs the countdown only once another
 * listener has been set through setOnClickListener, then forwards the click to it. The Timer runs
 * TickTask once a second, starting at once; saveState puts the remaining time and the save time
 * into MyApplication.timestamps and stops the timer, and restoreState resumes with the time left.
 * setIdleText gives the label shown when stopped.
 */
package com.leaf.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.leaf.myleaffinance.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends Button implements View.OnClickListener{
	
	String idleText;
	long remainingTime;
	private long durationMillis = 60000;
	private long timeOffset;
	@SuppressLint("HandlerLeak")
	 Handler handler;
	private Timer timer;
	private TimerTask timerTask;
	private String suffix = "60";
	private final String timeKey = "time";
	private final String cTimeKey = "ctime";
	Map<String, Long> savedState = new HashMap<String, Long>();
	private OnClickListener clickListener;

	public TimeButton(Context context) {
		super(context);
		handler = new CountdownHandler(this);
		setOnClickListener(this);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new CountdownHandler(this);
		setOnClickListener(this);
	}

	/**
	 * Only prepares a fresh Timer and task with the full duration; callers must schedule them.
	 */
	private void startTimer() {
		remainingTime = durationMillis;
		timer = new Timer();
		timerTask = new TickTask(this);
	}

	public TimeButton setDuration(long duration) {
		durationMillis = duration;
		return this;
	}

	public TimeButton setSuffix(String sf) {
		suffix = sf;
		return this;
	}

	/**
	 * Text and enabled state are restored only if a timer existed; a second call changes nothing.
	 */
	public void stopTimer() {
		if(timerTask != null)
		{  
			timerTask.cancel();
			timerTask = null;

		}
		if(timer != null){
			timer.cancel();
			this.setEnabled(true);
			this.setText(idleText);
		}
		timer = null;
	}
	public void saveState() {
		if (MyApplication.timestamps == null)
			MyApplication.timestamps = new HashMap<String, Long>();
		// Stores whatever remainingTime holds at this moment next to the save time.
		MyApplication.timestamps.put(timeKey, remainingTime);
		MyApplication.timestamps.put(cTimeKey, System.currentTimeMillis());
		stopTimer();
		Log.e("TimeButton", "onDestroy");
	}
	public void restoreState(Bundle savedInstanceState) {
		Log.e("TimeButton", ""+MyApplication.timestamps);
		if (MyApplication.timestamps == null || MyApplication.timestamps.size() <= 0) {
			return;
		}
		// Time past the countdown's end: now minus save time minus remaining. Example: 40000 ms
		// saved, restored 15000 ms later gives -25000, so 25 seconds remain; a positive value
		// means it already ran out.
		timeOffset = System.currentTimeMillis() - MyApplication.timestamps.get(cTimeKey) - MyApplication.timestamps.get(timeKey);
		// Cleared so saved state is used only once.
		MyApplication.timestamps.clear();
		if(timeOffset <= 0){
			startTimer();
			// Replaces the full duration set by startTimer with the time left.
			remainingTime = Math.abs(timeOffset);
			timer.schedule(timerTask, 0, 1000);
			setText(remainingTime / 1000 + suffix);
			setEnabled(false);
		}
	}

	public TimeButton setIdleText(String idleText) {
		this.idleText = idleText;
		setText(this.idleText);
		return this;
	}
	
	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			startTimer();
			timer.schedule(timerTask, 0, 1000);
			setText(remainingTime / 1000 + suffix);
			setEnabled(false);
			clickListener.onClick(v);
		}

	}

	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		// The constructors pass the button itself, which becomes the real view listener; any other
		// listener is kept aside and called from onClick after the countdown starts.
		if (onClickListener instanceof TimeButton) 
			super.setOnClickListener(onClickListener);
		else this.clickListener = onClickListener;
	}
}
