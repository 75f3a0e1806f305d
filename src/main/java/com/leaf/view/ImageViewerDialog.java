package com.leaf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 全屏图片预览弹窗：ViewPager逐张显示图片，从startIndex开始，点击图片关闭
 */
public class ImageViewerDialog extends PopupWindow {

	Context context;

	public ImageViewerDialog(Context context, List<String> images, int startIndex) {
		this.context = context;
		ViewPager pager = new ViewPager(context);
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new ImagePagerAdapter(this, images));
		pager.setCurrentItem(startIndex);
		setContentView(pager);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		setFocusable(true);
		setOutsideTouchable(true);
	}
}
