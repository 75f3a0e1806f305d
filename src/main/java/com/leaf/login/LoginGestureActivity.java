/*
 * Logs the user in by gesture. onCreate creates LoginGestureHandler and then builds the views,
 * including a GestureLockView whose drawings go to GestureInputListener. verifyGesture shows a
 * loading indicator and posts the gesture to the login URL through GestureLoginCallback.
 * queryUserInfo, loadAccountStatus and loadQuota each post one follow-up request. The handler
 * opens HomeActivity only after bankCardFlag, creditFlag and infoLoaded are all true.
 * LoginInfoCallback is the step that sets infoLoaded and posts message 0.
 */
package com.leaf.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.util.ImageUtils;
import com.leaf.util.PrefsUtils;
import com.leaf.util.ServerUrls;
import com.leaf.view.GestureLockView;
import com.zenbedor.publib.net.HttpClient;
import com.zenbedor.publib.util.LoadingUtils;
import com.zenbedor.publib.util.StatusBarUtils;
import com.yx.CreditMate.R;

/**
 * Login the app via gesture pattern.
 */
public class LoginGestureActivity extends Activity {
	private final int defaultFlag = 0;
	
	private ImageView headImage;
	private FrameLayout gestureContainer;
	private TextView phoneText, errorText;
	TextView desText;
	/**
	 * Read from the "username" preference, which RegisterCallback writes after a successful
	 * signup.
	 */
	String username;
	/**
	 * Package-private so the input and login callbacks can reset or read it.
	 */
	GestureLockView gestureView;
	/**
	 * All three flags start false; LoginGestureHandler opens the home screen only when every one is
	 * true, so each step must set its own flag before posting message 0.
	 */
	Boolean bankCardFlag = false, creditFlag = false, infoLoaded = false;
	LoginGestureHandler handler;


	private void initViews() {
		headImage = (ImageView) findViewById(R.id.iv_gesture_head);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		desText = (TextView) findViewById(R.id.tv_des);
		errorText = (TextView) findViewById(R.id.tv_error);
		
		username = PrefsUtils.getStringPref("username");
		phoneText.setText(username);

		Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xm_gesture_head);
		// The head image is drawn from a blurred copy of the bundled bitmap.
		headImage.setImageBitmap(ImageUtils.blur(headBitmap, 10));

		findViewById(R.id.forget_password).setOnClickListener(new GestureForgetClickListener(this));
		findViewById(R.id.otherway_tologin).setOnClickListener(new GestureLoginClickListener(this));

		initGestureView();
	}

	final void verifyGesture(String password) {
		LoadingUtils.show(this);
		HttpClient.post(ServerUrls.doLoginUrl, new GestureLoginCallback(this, password));
	}

	private void initGestureView() {
		gestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
		gestureView = new GestureLockView(this, false, "", new GestureInputListener(this));
		gestureView.setParentView(gestureContainer);
	}

	final boolean isValidPassword(String password) {
		// For example, "123" is rejected, while "1234" and anything longer are accepted.
		return !TextUtils.isEmpty(password) && password.length() >= 4;
	}

	final void queryUserInfo() {
		HttpClient.post(ServerUrls.custPsnrnmAcctUrl, new GestureBankCardCallback(this));
	}

	final void loadAccountStatus() {
		HttpClient.post(ServerUrls.creditCallBackUrl, new GestureCreditStateCallback(this), true);
	}

	final void loadQuota() {
		HttpClient.post(ServerUrls.querCustInfoAndAmtUrl,new LoginInfoCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBar(this, true, Color.parseColor("#1369b2"));
		setContentView(R.layout.activity_login_gesture);
		// The handler is created before initViews, so it is never null when a callback started
		// from the gesture view posts to it.
		handler = new LoginGestureHandler(this);

		initViews();

	}
}
