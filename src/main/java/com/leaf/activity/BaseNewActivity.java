/*
 * Template for screens that share a title bar above a content frame. onCreate sets the shared
 * layout and inflater, then initTitleBar lets the subclass configure the bar's left image, text
 * and right image. It adds the subclass's createContentView result to the frame, attaches a
 * FinishClickListener to the left image and calls the onTitleBarReady hook. initData runs last,
 * after all views exist.
 */
package com.leaf.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.CreditMate.R;

public abstract class  BaseNewActivity extends SwipeBackActivity{
	private RelativeLayout titleBar;
	private TextView titleText;
	private ImageView leftImage;
	private ImageView rightImage;
	protected LayoutInflater inflater;
	protected View contentView;
	private FrameLayout contentContainer2;

	private void initTitleBar() {
		titleBar = (RelativeLayout) findViewById(R.id.bar_bg);
		leftImage = (ImageView) findViewById(R.id.bar_left);
		titleText = (TextView) findViewById(R.id.bar_text);
		rightImage = (ImageView) findViewById(R.id.bar_right);
		configureTitleBar(leftImage, titleText, rightImage);
		contentContainer2 = (FrameLayout) findViewById(R.id.base_contentView);
		// inflater is assigned before initTitleBar runs, so createContentView may use it to
		// inflate its view.
		contentView = createContentView();
		contentContainer2.addView(contentView);
		leftImage.setOnClickListener(new FinishClickListener(this));
		onTitleBarReady(titleBar);
	}
	protected abstract View createContentView();

	protected abstract void configureTitleBar(ImageView leftImage2,
			TextView titleText2, ImageView rightImage2);

	/**
	 * Empty by default; override it to adjust the whole title bar once it is set up.
	 */
	public void onTitleBarReady(RelativeLayout bar) {

	}
	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_agentold);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initTitleBar();
		initData();
	}

}
