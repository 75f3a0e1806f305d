/*
 * Shows the start button only while the guide pager is on its last page and hides it on every
 * other page.
 */
package com.leaf.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页翻页: 最后一页显示"开始"按钮
 */
class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	final WelcomeActivity activity;

	PageIndicatorListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		ViewPager pager = (ViewPager) activity.findViewById(com.yx.CreditMate.R.id.viewpage);
		// Example: with 4 pages the button shows only at position 3; the pager is looked up again
		// on every change.
		boolean last = position == pager.getAdapter().getCount() - 1;
		activity.startButton.setVisibility(last ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
