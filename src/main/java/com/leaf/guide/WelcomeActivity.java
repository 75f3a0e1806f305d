/*
 * Welcome screen with three pages of images in a ViewPager, a page-change listener and a start
 * button; the button's click handler and the listener both receive this activity, and startButton
 * is a package-visible field.
 */
package com.leaf.guide;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenbedor.publib.util.StatusBarUtils;
import com.yx.CreditMate.R;

import java.util.ArrayList;

public class WelcomeActivity extends Activity {

	private ViewPager viewPager;
	View startButton;

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		final ArrayList<Integer> pageList = new ArrayList<Integer>();
		pageList.add(R.drawable.xm_welcome_1);
		pageList.add(R.drawable.xm_welcome_2);
		pageList.add(R.drawable.xm_welcome_3);

		// 填充列表
		viewPager.setAdapter(new GuidePagerAdapter(WelcomeActivity.this,pageList));

		viewPager.setOnPageChangeListener(new PageIndicatorListener(WelcomeActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this, true, Color.parseColor("#1369b2"));
		setContentView(R.layout.activity_welcome);
		// startButton is stored before the pager is set up, so it is already assigned when the
		// adapter and page listener are created.
		startButton = findViewById(R.id.start_Button);
		findViewById(R.id.start_Button).setOnClickListener(new WelcomeClickListener(this));
		initViewPager();
	}
}
