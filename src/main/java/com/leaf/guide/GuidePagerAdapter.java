/*
 * Pages through a list of drawable resource ids. Each page is a new ImageView stretched to fill
 * the page, added to the container when the pager asks for it and removed when the pager discards
 * it.
 */
package com.leaf.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 引导页图片适配器
 */
class GuidePagerAdapter extends PagerAdapter {
	private final WelcomeActivity activity;
	private final ArrayList<Integer> pageList;

	GuidePagerAdapter(WelcomeActivity activity, ArrayList<Integer> pageList) {
		this.activity = activity;
		this.pageList = pageList;
	}

	@Override
	public int getCount() {
		return pageList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key object, so an identity check is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView page = new ImageView(activity);
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		page.setImageResource(pageList.get(position));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
