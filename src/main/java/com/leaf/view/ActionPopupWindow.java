/*
 * Full-screen popup offering photo, camera and cancel choices under a caller-supplied title.
 * Constructing it shows it at once at the bottom of the parent's window, with fade and slide-in
 * animations. Subclasses supply onPhotoSelected and onCameraSelected, which the photo and camera
 * click listeners call before dismissing; cancel only dismisses.
 */
package com.leaf.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.CreditMate.R;

public abstract class ActionPopupWindow extends PopupWindow {
	
	public ActionPopupWindow(Context context,View parent,String title){
		View view = View.inflate(context, R.layout.item_popupwindows, null);
				
		Animation fade_in=AnimationUtils.loadAnimation(context, R.anim.fade_ins);
		view.startAnimation(fade_in);
		
		RelativeLayout rlPop=(RelativeLayout) view.findViewById(R.id.rl_popup);
		rlPop.startAnimation(AnimationUtils.loadAnimation(context,R.anim.popwindow_in_from_bottom));
		
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		// showAtLocation needs parent attached to a window because it uses that window's token.
		// The click handlers are wired only after the popup is already visible.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();
		
		TextView titleText=(TextView)view.findViewById(R.id.item_popupwindows_title);
		TextView photoText=(TextView)view.findViewById(R.id.item_popupwindows_Photo);
		TextView cameraText=(TextView) view.findViewById(R.id.item_popupwindows_camera);
		TextView cancelText=(TextView) view.findViewById(R.id.item_popupwindows_cancel);
		
		titleText.setText(title);
		
		photoText.setOnClickListener(new PhotoClickListener(this));
		cameraText.setOnClickListener(new CameraClickListener(this));
		// 取消按钮
		cancelText.setOnClickListener(new CancelClickListener(this));
	}
	
	/**
	 * Called from a click on the UI thread, before the popup dismisses itself.
	 */
	public abstract void onPhotoSelected();

	public abstract void onCameraSelected();
	
}
