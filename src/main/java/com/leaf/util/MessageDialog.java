/*
 * Builds a centered message dialog on BaseDialog from the dialog_message layout, with a title, a
 * message and up to two buttons. The constructor sets title and message and registers the confirm
 * button with a null listener, which keeps it hidden until setConfirmButton is called with one.
 * The setters return this for chaining, and each button keeps its DialogClickListener as its view
 * tag while both share the base class's tagListener as click handler. showDialog styles the
 * window, shows it, then sets its width.
 */
package com.leaf.util;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yx.CreditMate.R;
import com.leaf.view.BaseDialog;
import com.leaf.view.DialogClickListener;

public class MessageDialog extends BaseDialog {
	private Activity activity;
	private View contentView;
	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;
	
	public MessageDialog(Activity activity, String title, String message) {
		super(activity);
		this.activity=activity;
		// The content view must be set before the setters below, which look up its children by id.
		contentView=inflater.inflate(R.layout.dialog_message, null);
		setContentView(contentView);
		setTitleText(title);
		setMessageText(message);
		setConfirmButton("确定", null);
	}
	
	public MessageDialog setMessageText(String text){
		messageView=(TextView)contentView.findViewById(R.id.dialog_message);
		messageView.setText(text);
		return this;
	}
	
	public MessageDialog setConfirmButton(String text, DialogClickListener listener) {
		confirmButton = (Button) contentView.findViewById(R.id.confirm);
		confirmButton.setText(text);
		confirmButton.setTag(listener);
		// A null listener hides the button, so passing only text does not show it.
		confirmButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
		confirmButton.setOnClickListener(this.tagListener);
		return this;
	}
	public void showDialog(){
		applyWindowStyle();
		show();
		// After show(), the width becomes two thirds of the display, e.g. 1080 * 2 / 3 = 720
		// pixels.
		Display d = activity.getWindowManager().getDefaultDisplay(); 
		WindowManager.LayoutParams p = getWindow().getAttributes(); 
		p.width = d.getWidth() * 2 / 3;
		getWindow().setAttributes(p);
	}
	public MessageDialog setTitleText(String str){
		titleView=(TextView)contentView.findViewById(R.id.dialog_title);
		titleView.setText(str);
		return this;
	}
	public MessageDialog setCancelButton(String text, DialogClickListener listener){
		cancelButton = (Button) contentView.findViewById(R.id.cancle);
		cancelButton.setText(text);
		cancelButton.setTag(listener);
		// Unlike the confirm button, this one is visible even with a null listener.
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(this.tagListener);
		return this;
	}
	/**
	 * Sets the enter and exit animation, a transparent background so only the layout draws, full
	 * opacity and center gravity; showDialog calls it before show().
	 */
	public void applyWindowStyle(){
        // 获取对话框当前的参数值
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 透明度
        p.alpha = 1.0f;
        // 设置显示位置
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
	}
	
}
