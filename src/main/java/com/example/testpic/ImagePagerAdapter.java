/*
 * Feeds PhotoActivity's ViewPager from a list of prepared views and caches the list size in count.
 * After the list changes, setViews must be called so that count matches the list.
 */
package com.example.testpic;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ImagePagerAdapter extends PagerAdapter
{
	final PhotoActivity activity;
	private ArrayList<View> views;
	private int count;

	public ImagePagerAdapter(PhotoActivity activity, ArrayList<View> views)
	{
		super();
		this.activity = activity;
		this.views = views;
		this.count = (views == null ? 0 : views.size());
	}

	public void setViews(ArrayList<View> views)
	{
		this.views = views;
		this.count = (views == null ? 0 : views.size());
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView(this.views.get(position % this.count));
	}

	@Override
	public void finishUpdate(View container)
	{
	}

	@Override
	public int getCount()
	{
		return this.count;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// Every page is reported as gone, so notifyDataSetChanged rebuilds all pages;
		// DeleteClickListener relies on this after it removes a view.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		// Any exception from addView is ignored, and the view is still returned as the page key.
		try
		{
			((ViewPager) container).addView(this.views.get(position % this.count), 0);
		} catch (Exception e) {
		}
		return this.views.get(position % this.count);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Pages are keyed by the view itself, because instantiateItem returns that view.
		return view == object;
	}
}
