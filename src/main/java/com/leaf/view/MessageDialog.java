/*
 * Message dialog with a title, body text and optional confirm and cancel buttons; the setters
 * return this so calls can be chained. Each button keeps its DialogClickListener in its tag and
 * shares BaseDialog's tagListener, which calls it and then dismisses if cancelable is true.
 * showWithWidth styles the window, shows it, then narrows it to two-thirds of the display width.
 */
package com.leaf.view;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.yx.CreditMate.R;

public class MessageDialog extends BaseDialog {

	private Context context2;
	private View contentView;
	private TextView titleView;
	private TextView messageView;
	private Button cancelButton;
	private Button confirmButton;

	public MessageDialog(Context context, String title, String message) {
		super(context);
		this.context2 = context;
		contentView = inflater.inflate(R.layout.activity_horz_message_dialog, null);
		this.setContentView(contentView);
		setTitleText(title);
		setMessage(message);
		// Gives the confirm button its default label; the button stays hidden until enableConfirm
		// is called.
		setConfirmButton("确定", null);
	}

	public MessageDialog setMessage(String message) {
		messageView = (TextView) contentView.findViewById(R.id.dialog_message);
		messageView.setText(message);
		return this;
	}

	/**
	 * Each call hides the button again, so enableConfirm must follow any later call. With a null
	 * listener, a click only dismisses, and only if cancelable allows it.
	 */
	public MessageDialog setConfirmButton(String word, DialogClickListener clickListener) {
		confirmButton = (Button) contentView.findViewById(R.id.confirm);
		confirmButton.setText(word);
		confirmButton.setTag(clickListener);
		confirmButton.setVisibility(View.GONE);
		confirmButton.setOnClickListener(tagListener);
		return this;
	}
	
	public void enableConfirm(){
		confirmButton.setVisibility(View.VISIBLE);
	}

	public MessageDialog setTitleText(String title) {
		this.titleView = (TextView) this.contentView.findViewById(R.id.dialog_title);
		this.titleView.setText(title);
		return this;
	}

	/**
	 * Unlike setConfirmButton, this shows the cancel button immediately.
	 */
	public MessageDialog setCancelButton(String word, final DialogClickListener clickListener) {
		this.cancelButton = (Button) this.contentView.findViewById(R.id.cancle);
		cancelButton.setText(word);
		cancelButton.setTag(clickListener);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(tagListener);
		return this;
	}

	public void showWithWidth() {
		applyWindowStyle();
		show();
		// The width is written after show, onto the showing window's attributes; for example, a
		// 1080-pixel display yields 720.
		WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth() * 2 / 3; //设置宽度   
		getWindow().setAttributes(lp);
	}

	/**
	 * Sets the window animation, a transparent background, full opacity and centered gravity;
	 * showWithWidth runs it before show.
	 */
	public void applyWindowStyle() {
		Window mWindow = getWindow();
		mWindow.setWindowAnimations(R.style.dialogWindowAnim);
		mWindow.setBackgroundDrawableResource(R.color.transparent);
		LayoutParams lp = mWindow.getAttributes();
		lp.alpha = 1f;
		lp.gravity = Gravity.CENTER;
		mWindow.setAttributes(lp);
	}
}
