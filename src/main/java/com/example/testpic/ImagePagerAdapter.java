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

	public ImagePagerAdapter(PhotoActivity paramPhotoActivity, ArrayList<View> views)
	{
		super();
		this.activity = paramPhotoActivity;
		this.views = views;
		this.count = (views == null ? 0 : views.size());
	}

	public void setViews(ArrayList<View> views)
	{
		this.views = views;
		this.count = (views == null ? 0 : views.size());
	}

	@Override
	public void destroyItem(View paramView, int paramInt, Object paramObject)
	{
		((ViewPager) paramView).removeView(this.views.get(paramInt % this.count));
	}

	@Override
	public void finishUpdate(View paramView)
	{
	}

	@Override
	public int getCount()
	{
		return this.count;
	}

	@Override
	public int getItemPosition(Object paramObject)
	{
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View paramView, int paramInt)
	{
		try
		{
			((ViewPager) paramView).addView(this.views.get(paramInt % this.count), 0);
		} catch (Exception localException) {
		}
		return this.views.get(paramInt % this.count);
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject)
	{
		return paramView == paramObject;
	}
}
