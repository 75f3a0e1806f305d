/*
 * Builds the footer for XListView. It inflates its layout into itself and exposes three states
 * that swap a hint text and a progress bar. Its height (hide/show) and bottom margin are set on an
 * inner content view. XListView reads and writes the bottom margin during a pull and sets the
 * state on release and on stopLoadMore.
 */
package com.xm.agt.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;
import com.xm.res.XListIds;

/**
 * XListView的底部：“查看更多 / 松开载入更多 / 加载中”三种状态，上拉时底边距随手指变大
 */
public class XListViewFooter extends LinearLayout {
	/**
	 * XListView passes these as the state argument of setState.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View contentView;
	private View progressBar;
	private TextView hintView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Inflated without a parent and then added with explicit full-width params, so the root's
		// own layout params are not used.
		LinearLayout footer = (LinearLayout) LayoutInflater.from(context).inflate(ResLayout.xm_xlistview_footer, null);
		addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The content view must sit in a LinearLayout in the inflated layout, because the margin
		// and height methods cast its params to LinearLayout.LayoutParams.
		contentView = footer.findViewById(ViewIds.xlistview_footer_content);
		progressBar = footer.findViewById(ViewIds.xlistview_footer_progressbar);
		hintView = (TextView) footer.findViewById(ViewIds.xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		if (state == STATE_LOADING) {
			// INVISIBLE keeps the hint's space, so the footer doesn't change height when switching
			// to loading.
			hintView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			hintView.setVisibility(View.VISIBLE);
			// Any state other than ready, including unknown values, shows the normal hint.
			hintView.setText(state == STATE_READY ? XListIds.xlistview_footer_hint_ready : XListIds.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// Clamped at 0, so a downward drag can't produce a negative margin.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		return ((LinearLayout.LayoutParams) contentView.getLayoutParams()).bottomMargin;
	}

	/** 不能加载更多时隐藏底部（高度为0） */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		// Only the height changes; the bottom margin stays as it was.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		// Restores the natural height of the content.
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
}
