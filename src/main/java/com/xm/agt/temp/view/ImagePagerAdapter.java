/*
 * Feeds the popup's pager one fit-centered ImageView per item, loaded by the item's id, and makes
 * every page dismiss the popup when tapped. Pages are built on demand and removed when the pager
 * discards them; the page view itself is the key object the pager tracks.
 */
package com.xm.agt.temp.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xm.agt.temp.AgentApi;
import com.xm.agt.temp.modle.AgentIvTextBean;
import com.xm.res.DrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗中图片轮播的适配器，点击图片关闭弹窗
 */
class ImagePagerAdapter<T> extends PagerAdapter {

	final PicPreviewPopup popup;
	private List<AgentIvTextBean> items = new ArrayList<AgentIvTextBean>();

	public ImagePagerAdapter(PicPreviewPopup mPicPreviewPopup, List<AgentIvTextBean> items) {
		this.popup = mPicPreviewPopup;
		// The caller's list replaces the empty default, so it must be non-null because getCount
		// reads its size.
		this.items = items;
	}

	// 删除一个位置
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	// 初始化一个位置
	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		// Uses the popup's context, which PicPreviewPopup sets before it creates this adapter.
		ImageView image = new ImageView(popup.context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		AgentApi.getInstance().loadImage(image, items.get(position).getId(), DrawableIds.xm01_agent_touxiang);
		container.addView(image);
		image.setOnClickListener(new DismissClickListener(this));
		return image;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity test is enough because instantiateItem returns the view itself as the key.
		return view == object;
	}
}
