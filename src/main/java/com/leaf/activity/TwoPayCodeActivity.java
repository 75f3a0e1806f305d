/*
 * Shows a payment QR code that is requested again every minute. A Timer runs PayCodeRefreshTask at
 * once and then every 60000 ms. requestQrCode sends the request, and PayCodeCallback handles the
 * reply. The timer is cancelled in onDestroy, so the task stops along with the screen.
 */
package com.leaf.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.leaf.util.ServerUrls;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.StatusBarUtils;
import com.yx.CreditMate.R;

import java.util.Timer;
import java.util.TimerTask;

public class TwoPayCodeActivity extends Activity implements OnClickListener {
	private Timer refreshTimer;
	ImageView qrCodeImage;

	private void startRefreshTimer() {
		refreshTimer = new Timer();
		TimerTask refreshTask = new PayCodeRefreshTask(this);
		refreshTimer.schedule(refreshTask, 0, 60000);
	}

	final void requestQrCode() {
		HttpClient.request(ServerUrls.createQrcodeUrl,
				new PayCodeCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This class extends Activity directly rather than SwipeBackActivity, so it sets the
		// status bar colour itself.
		StatusBarUtils.setStatusBarColor(this, false, Color.parseColor("#1369b2"));
		setContentView(R.layout.activity_two_code);
		findViewById(R.id.bar_left).setOnClickListener(this);
		findViewById(R.id.bar_right).setOnClickListener(this);

		this.qrCodeImage = ((ImageView) findViewById(R.id.iv_code));

		startRefreshTimer();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.bar_left) {
			finish();
			return;
		}
		if (v.getId() != R.id.bar_right)
			;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.refreshTimer != null)
			this.refreshTimer.cancel();
	}
}
