/*
 * Shows the settings menu and routes each row to feedback, about, password change, a cache row or
 * an update check. onCreate wires the rows to onClick, fills in the installed version name and
 * shows the cache size text. The update check reads the installed version name and sends a request
 * to the edition-info URL, with that name held by VersionCheckCallback. While blockBack is true,
 * the back key does nothing.
 */
package com.leaf.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leaf.util.ServerUrls;
import com.leaf.util.AppUtils;
import com.leaf.util.ToastUtils;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.DialogHelper;
import com.yx.CreditMate.R;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends SwipeBackActivity implements OnClickListener {
	/**
	 * Allows up to two decimals and drops trailing zeros: 1.5 prints as "1.5" and 2.0 as "2".
	 */
	private static final DecimalFormat sizeFormat = new DecimalFormat("0.##");
	private RelativeLayout updateLayout;
	private TextView versionText;
	/**
	 * Byte count that onCreate formats with the platform Formatter.
	 */
	private long cacheSize;
	private String versionName;

	boolean blockBack = false;

	TextView cacheSizeText;

	/**
	 * Installs the given file through DialogHelper.installApk if it exists; otherwise it toasts a
	 * download-failed message.
	 */
	final void deleteCacheFile(File dir) {
		if (dir.exists()) {
			DialogHelper.installApk(this, dir);
		} else {
			ToastUtils.showShortToast(this, "下载失败");
		}
	}

	/**
	 * Indices 0 to 4 of labels map in order to the five views; each matched view is made visible
	 * and given its text. Labels past the fifth are ignored, and views past the array length are
	 * left as they were. With two labels, only the first two views change.
	 */
	final void fillTexts(String[] labels, TextView firstView,
			TextView secondView, TextView thirdView, TextView forthView,
			TextView sixthView) {
		for (int i = 0; i < labels.length; i++) {
			if (i == 0) {
				firstView.setVisibility(View.VISIBLE);
				firstView.setText(labels[i]);
			}

			if (i == 1) {
				secondView.setVisibility(View.VISIBLE);
				secondView.setText(labels[i]);
			}

			if (i == 2) {
				thirdView.setVisibility(View.VISIBLE);
				thirdView.setText(labels[i]);
			}

			if (i == 3) {
				forthView.setVisibility(View.VISIBLE);
				forthView.setText(labels[i]);
			}

			if (i == 4) {
				sixthView.setVisibility(View.VISIBLE);
				sixthView.setText(labels[i]);
			}
		}
	}

	private String formatSize(long sizeBytes) {
		return Formatter.formatFileSize(this, sizeBytes);
	}

	/**
	 * Reads the version name of this app's own package. If the lookup fails, it only logs and
	 * leaves versionText unchanged.
	 */
	private void loadVersionName() {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
			versionName = pinfo.versionName;
			versionText.setText(versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks the largest binary unit that fits. For example, 3670016 bytes gives "3.5MB", 1536
	 * gives "1.5KB", 500 gives "500B", and zero or a negative value gives "". MB and KB results
	 * are returned as a StringBuilder, and B results as a String.
	 */
	static CharSequence formatCacheSize(long cacheSize) {
		if (cacheSize <= 0) {
			return "";
		}

		final int MEGABYTE = 1024 * 1024;
		if (cacheSize >= MEGABYTE) {
			return new StringBuilder(16)
					.append(sizeFormat.format((double) cacheSize / MEGABYTE))
					.append("MB");
		}
		if (cacheSize >= 1024) {
			return new StringBuilder(16).append(
					sizeFormat.format((double) cacheSize / 1024)).append("KB");
		} else {
			return new StringBuilder(16).append(cacheSize).append("B").toString();
		}
	}

	@Override
	public void onBackPressed() {
		if (!this.blockBack) {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bar_back_left) {
			finish();
		} else if (v.getId() == R.id.user_setting_relativelayout1) {
			startActivity(new Intent(this, FeedbackActivity.class));
		} else if (v.getId() == R.id.user_setting_relativelayout3) {
			startActivity(new Intent(this, AboutUsActivity.class));
		} else if (v.getId() == R.id.user_setting_relativelayout0) {
			// The clear-cache row only shows an alert; nothing is removed.
			AppUtils.showAlert(this, "没有可以清除的缓存");
		} else if (v.getId() == R.id.user_setting_relativelayout2) {
			checkUpdate();
		} else if (v.getId() == R.id.set_pwd) {
			startActivity(new Intent(this, SettingPwdChangeActivity.class));
		}
	}

	public void checkUpdate() {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
			String versionName = pinfo.versionName;
			HttpClient.request(ServerUrls.queryEditionInfoUrl,
					new VersionCheckCallback(this, versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		((TextView) findViewById(R.id.bar_text)).setText("设置");

		((RelativeLayout) findViewById(R.id.user_setting_relativelayout1)).setOnClickListener(this);

		((RelativeLayout) findViewById(R.id.user_setting_relativelayout3)).setOnClickListener(this);

		findViewById(R.id.set_pwd).setOnClickListener(this);

		((ImageView) findViewById(R.id.bar_back_left))
				.setOnClickListener(this);

		((RelativeLayout) findViewById(R.id.user_setting_relativelayout0)).setOnClickListener(this);

		updateLayout = (RelativeLayout) findViewById(R.id.user_setting_relativelayout2);
		updateLayout.setOnClickListener(this);
		this.cacheSizeText = ((TextView) findViewById(R.id.tvCacheSize));
		this.versionText = ((TextView) findViewById(R.id.setting_version));

		// Must run after versionText is looked up, because it writes into that view.
		loadVersionName();

		cacheSizeText.setText(formatSize(this.cacheSize));
	}
}
