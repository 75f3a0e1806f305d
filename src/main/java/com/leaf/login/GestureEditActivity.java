/*
 * Runs the gesture-password screen in one of three setups chosen at creation: forgetMode, read
 * from MyApplication, takes precedence; otherwise mode, from the IS_SET_FLAG extra, picks verify
 * (0) or set (any other value). The drawing area is a GestureLockView whose input goes to
 * GestureEditInputListener. The request helpers send verify, save or reset calls through
 * HttpClient, with callbacks that hold this activity and the pattern. A grid of nine small dots
 * previews a pattern, and a dialog offers a change by login password.
 */
package com.leaf.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.activity.SwipeBackActivity;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.util.ServerUrls;
import com.leaf.util.ToastUtils;
import com.leaf.view.GestureLockView;
import com.yx.CreditMate.R;

public class GestureEditActivity extends SwipeBackActivity {

	private FrameLayout gestureContainer;
	GestureLockView gestureView;
	/**
	 * firstDrawing, pattern and selectedIndex are not touched in this class; because they are
	 * package-private, the same-package listeners and callbacks handed this activity can reach
	 * them.
	 */
	boolean firstDrawing = true;
	int mode;
	TextView titleView;
	private TextView leftBar, rightBar;
	private ImageView dot11, dot12, dot13, dot21, dot22, dot23, dot31, dot32, dot33;
	String pattern = null;
	int selectedIndex = -1;
	TextView desText, errorText;
	boolean forgetMode = false;

	private void initViews() {
		leftBar = (TextView) findViewById(R.id.bar_left);
		leftBar.setOnClickListener(new GestureEditBackListener(this));
		titleView = (TextView) findViewById(R.id.bar_text);
		rightBar = (TextView) findViewById(R.id.bar_right);

		dot11 = (ImageView) findViewById(R.id.img11);
		dot12 = (ImageView) findViewById(R.id.img12);
		dot13 = (ImageView) findViewById(R.id.img13);
		dot21 = (ImageView) findViewById(R.id.img21);
		dot22 = (ImageView) findViewById(R.id.img22);
		dot23 = (ImageView) findViewById(R.id.img23);
		dot31 = (ImageView) findViewById(R.id.img31);
		dot32 = (ImageView) findViewById(R.id.img32);
		dot33 = (ImageView) findViewById(R.id.img33);
		desText = (TextView) findViewById(R.id.tv_des);
		errorText = (TextView) findViewById(R.id.tv_error);

		// All three branches hide the right bar; they differ only in the title and hint text.
		if (forgetMode) {
			titleView.setText("设置手势密码");
			desText.setText("绘制新手势密码");
			rightBar.setVisibility(View.GONE);
		} else if (mode == 0) {
			titleView.setText("验证手势密码");
			desText.setText("请输入原手势密码");
			rightBar.setVisibility(View.GONE);
		} else {
			titleView.setText("设置手势密码");
			desText.setText("绘制手势密码");
			rightBar.setVisibility(View.GONE);
		}

		initGestureView();

		findViewById(R.id.tv_loginpassword).setOnClickListener(new GestureEditSaveListener(this));
	}

	// 按手势字符点亮对应的小圆点
	final void showPattern(final String pattern) {
		// Every dot is first reset to the idle image so that dots lit by an earlier pattern do not
		// stay on.
		dot11.setImageResource(R.drawable.xm_gesture_small_bg);
		dot12.setImageResource(R.drawable.xm_gesture_small_bg);
		dot13.setImageResource(R.drawable.xm_gesture_small_bg);
		dot21.setImageResource(R.drawable.xm_gesture_small_bg);
		dot22.setImageResource(R.drawable.xm_gesture_small_bg);
		dot23.setImageResource(R.drawable.xm_gesture_small_bg);
		dot31.setImageResource(R.drawable.xm_gesture_small_bg);
		dot32.setImageResource(R.drawable.xm_gesture_small_bg);
		dot33.setImageResource(R.drawable.xm_gesture_small_bg);

		if (!TextUtils.isEmpty(pattern)) {
			// Each character lights one dot, and anything other than '1' to '9' is skipped; the
			// map is offset, with '2' to '9' filling dot11 through dot32 in row order and '1'
			// lighting dot33, so "258" lights dot11, dot21 and dot31.
			for (int i = 0; i < pattern.length(); i++) {
				final char c = pattern.charAt(i);
				switch (c) {
				case '1':
					dot33.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '2':
					dot11.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '3':
					dot12.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '4':
					dot13.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '5':
					dot21.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '6':
					dot22.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '7':
					dot23.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '8':
					dot31.setImageResource(R.drawable.xm_gesture_small);
					break;
				case '9':
					dot32.setImageResource(R.drawable.xm_gesture_small);
					break;
				default:
					break;
				}
			}
		}
	}

	AlertDialog dialog;

	// 用登录密码修改手势密码的对话框
	@SuppressLint("NewApi")
	final void showChangeDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_jiekuan);
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.dialog_changegesture_byloginpwd, null);
		final EditText eText = (EditText) view.findViewById(R.id.pwd);

		view.findViewById(R.id.cancel).setOnClickListener(new GestureDismissListener(this));
		view.findViewById(R.id.sure).setOnClickListener(new GestureConfirmListener(this, eText));
		builder.setView(view);
		// create() comes before the window changes because the window belongs to the built dialog;
		// the field is overwritten on each call.
		dialog = builder.create();
		dialog.getWindow().setGravity(Gravity.CENTER);
		final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
		// Touch-outside and back-key cancelling are both off, so the dialog does not close on its
		// own.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	final void submitPattern(final String pattern) {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.isExistGestureUrl, new GestureVerifyCallback(this, pattern));
	}

	private void initGestureView() {
		gestureContainer = (FrameLayout) findViewById(R.id.gesture_container);

		gestureView = new GestureLockView(this, false, "", new GestureEditInputListener(this));
		gestureView.setParentView(gestureContainer);
	}

	final void resetPattern(final String gesture) {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.updateGespwdUrl, new ForgetGesturePwdCallback(this, gesture));
	}

	final void saveGesturePattern(final String gesture) {
		com.zenbedor.publib.net.HttpClient.request(ServerUrls.saveGestureUrl, new SetGesturePwdCallback(this, gesture));
	}

	final boolean checkPatternLength(final String gesture) {
		boolean valid = true;
		// An empty pattern or one shorter than four characters fails with a toast: "123" returns
		// false and "1234" returns true.
		if (TextUtils.isEmpty(gesture) || gesture.length() < 4) {
			valid = false;
			ToastUtils.showShortToast("手势密码不能小于四位");
		}
		return valid;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gesture_edit_new);

		// A present but non-numeric IS_SET_FLAG makes Integer.parseInt throw
		// NumberFormatException; an absent one gives 0.
		mode = getIntent().getStringExtra("IS_SET_FLAG") != null ? Integer.parseInt(getIntent().getStringExtra("IS_SET_FLAG")) : 0;
		forgetMode = MyApplication.forgetGesture;

		// mode and forgetMode must be set before this call, because initViews picks the title and
		// hint from them.
		initViews();
	}
}
