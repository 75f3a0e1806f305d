/*
 * Shows images in a swipeable pager opened at a given index, with a page counter that follows the
 * selection. The constructor does all the setup: it inflates the layout and fills the counter. It
 * then makes the window full-width, focusable and transparent-backed, and attaches an adapter
 * whose pages dismiss the popup on tap. Showing the window is left to the caller.
 */
package com.xm.agt.temp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xm.agt.temp.modle.AgentIvTextBean;
import com.xm.res.ResLayout;
import com.xm.res.ViewIds;

import java.util.ArrayList;

/**
 * 用来显示轮播图的弹窗
 *
 */
public abstract class PicPreviewPopup extends PopupWindow {

	Context context;
	TextView currentPageText;//在此用来表示当前页码的TextView

	public PicPreviewPopup(final Context context, ArrayList<AgentIvTextBean> picUrls, int currentSelectedIndex) {
		// Set first because the adapter reads this context to build each page.
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View picVPView = inflater.inflate(ResLayout.xm_pic_viewpager, null);
		ViewPager picVP = (ViewPager) picVPView.findViewById(ViewIds.pic_vp);
		currentPageText = (TextView) picVPView.findViewById(ViewIds.vp_cur_pager);
		TextView totalPageText = (TextView) picVPView.findViewById(ViewIds.vp_tot_pager);// 显示页数
		totalPageText.setText(picUrls.size() + "");
		// The counter is one-based, so index 0 shows as 1 of the total.
		currentPageText.setText(currentSelectedIndex + 1 + "");

		setContentView(picVPView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		setFocusable(true);
		// 实例化一个ColorDrawable颜色为全透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		ImagePagerAdapter<AgentIvTextBean> adapter = new ImagePagerAdapter<AgentIvTextBean>(PicPreviewPopup.this, picUrls);
		picVP.setAdapter(adapter);
		// Called after setAdapter, which is what gives the pager pages to select.
		picVP.setCurrentItem(currentSelectedIndex);
		picVP.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Converts the zero-based page index to the one-based counter text.
				currentPageText.setText(index + 1 + "");
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

}
