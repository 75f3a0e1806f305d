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
 * XListView 底部“查看更多”：普通、松开载入、加载中三种状态。
 */
public class XListViewFooter extends LinearLayout {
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
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(
				ResLayout.xm_xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = moreView.findViewById(ViewIds.xlistview_footer_content);
		progressBar = moreView.findViewById(ViewIds.xlistview_footer_progressbar);
		hintView = (TextView) moreView.findViewById(ViewIds.xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(XListIds.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(XListIds.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/** 隐藏（不可加载更多时） */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
}
