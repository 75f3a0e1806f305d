/*
 * Splash screen that drives the update check: onCreate shows a full-screen image and posts
 * CheckVersionRunnable, checkVersion sends an HTTP request whose VersionCheckCallback gets the
 * installed version name, and that callback either fades out toward FirstLaunchTask or shows an
 * update popup whose download ends in installApk. formatSize and showUpdateNotes serve that popup
 * and its download listeners, and versionCheckFailed changes what Back does.
 */
package com.leaf.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.leaf.util.DownloadPanel;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.util.DialogHelper;
import com.zenbedor.publib.util.StatusBarUtils;
import com.zenbedor.publib.net.HttpClient;
import com.yx.CreditMate.R;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 欢迎界面，检查新版本是否有更新，否则进入主界面
 */
public class SplashActivity extends Activity {

	private View splashView;
	/** 延迟（毫秒）后进入第一个Activity */
	static int delayMillis = 1500;

	private DownloadPanel lifecycleHandler;
	/**
	 * Up to two decimals with no trailing zeros: 1.5 stays 1.5, 2.0 becomes 2.
	 */
	private static final DecimalFormat sizeFormat = new DecimalFormat("0.##");
	/**
	 * Set by VersionCheckCallback.onFailure; while true, Back finishes this activity instead of
	 * going to the home screen.
	 */
	boolean versionCheckFailed = false;

	final void installApk(File loadFile) {
		if (loadFile.exists()) {
			DialogHelper.installApk(this, loadFile);
		} else {
			ToastUtils.showShortToast(this, "下载失败");
		}
	}

	/**
	 * Fills the five note views in order from the split update notes and makes each used one
	 * visible; entries past the fifth are ignored, and views without an entry keep their layout
	 * visibility.
	 */
	final void showUpdateNotes(String[] checkReturn, TextView tv1,
			TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
		for (int i = 0; i < checkReturn.length; i++) {
			if (i == 0) {
				tv1.setVisibility(View.VISIBLE);
				tv1.setText(checkReturn[i]);
			}
			if (i == 1) {
				tv2.setVisibility(View.VISIBLE);
				tv2.setText(checkReturn[i]);
			}
			if (i == 2) {
				tv3.setVisibility(View.VISIBLE);
				tv3.setText(checkReturn[i]);
			}
			if (i == 3) {
				tv4.setVisibility(View.VISIBLE);
				tv4.setText(checkReturn[i]);
			}
			if (i == 4) {
				tv5.setVisibility(View.VISIBLE);
				tv5.setText(checkReturn[i]);
			}
		}
	}

	/**
	 * Picks the largest unit the size reaches, in steps of 1024: 1536 bytes gives 1.5K, 3145728
	 * gives 3M, 500 gives 500B, and zero or negative gives 0M.
	 */
	static CharSequence formatSize(long size) {
		CharSequence sizeStr = "0M";
		if (size <= 0) {
			return sizeStr;
		} else if (size >= 1024 * 1024) {
			StringBuilder sb = new StringBuilder(16);
			sb.append(sizeFormat.format(size / 1048576D)).append("M");
			sizeStr = sb;
		} else if (size >= 1024) {
			StringBuilder sb = new StringBuilder(16);
			sb.append(sizeFormat.format(size / 1024D)).append("K");
			sizeStr = sb;
		} else {
			sizeStr = new StringBuilder(String.valueOf(size)).append("B").toString();
		}
		return sizeStr;
	}

	/**
	 * Called when the installed version is up to date.
	 */
	final void startFadeOut() {

		Animation fadeOut = AnimationUtils.loadAnimation(this,
				R.anim.alpha_guide);
		splashView.startAnimation(fadeOut);
		fadeOut.setAnimationListener(new FadeOutAnimationListener(this));
	}

	public void checkVersion() {
		PackageManager manager;
		PackageInfo info = null;
		manager = this.getPackageManager();
		try {
			// If the package lookup fails, the stack trace is printed and no request is sent.
			info = manager.getPackageInfo(this.getPackageName(), 0);
			String currentVerName = info.versionName;
			HttpClient.request(
					ServerUrls.queryEditionInfoUrl,
					new VersionCheckCallback(this,currentVerName)
				);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// After a failed check, Back closes the splash; otherwise it sends the user to the home
		// screen and leaves this activity in place.
		if (versionCheckFailed) {
			this.finish();
		} else {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this, true, Color.parseColor("#1369b2"));
		splashView = new View(this);
		splashView.setBackgroundResource(R.drawable.splash);
		setContentView(splashView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		Handler handler = new Handler();
		// The version check starts 100 ms after onCreate, through this thread's Handler.
		handler.postDelayed(new CheckVersionRunnable(this), 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (lifecycleHandler != null)
			lifecycleHandler.unregisterReceiver();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (lifecycleHandler != null)
			lifecycleHandler.unregisterObserver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (lifecycleHandler != null)
			lifecycleHandler.registerObserver();
	}

}
