package com.dorrafen.superpayment.ui.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;

/**
 * Stand-in for the payment SDK "superpayment" (a billing service, not served by any package): its title bar: a back button on the left (by default the
 * activity's back key), the title, an image button on the right.
 */
public class TitleBar extends LinearLayout {
	private final TextView leftView;
	private final TextView titleView;
	private final ImageView rightView;

	public TitleBar(final Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.sp_titleColor));
		leftView = new TextView(context);
		leftView.setText(R.string.sp_back);
		leftView.setTextColor(0xFFFFFFFF);
		leftView.setPadding(24, 24, 24, 24);
		titleView = new TextView(context);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		rightView = new ImageView(context);
		rightView.setPadding(24, 24, 24, 24);
		addView(leftView);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(rightView);
		leftView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) context).onBackPressed();
			}
		});
	}

	public void setTitleText(int resId) {
		titleView.setText(resId);
	}

	public void setRightDrawable(int resId) {
		rightView.setImageResource(resId);
	}

	public void setRightOnClickListener(OnClickListener listener) {
		rightView.setOnClickListener(listener);
	}

	public void setLeftOnClickListener(OnClickListener listener) {
		leftView.setOnClickListener(listener);
	}
}
