package com.xm.agt.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;
import com.xm.res.XListIds;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的列表。刷新与加载更多通过 OnLoadListener 回调，
 * 完成后由调用者执行 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;
	private final static int SCROLL_DURATION = 400;
	private final static int PULL_LOAD_MORE_DELTA = 50;
	private final static float OFFSET_RADIO = 1.8f;

	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private OnLoadListener loadListener;

	/** 下拉头：headerView 中高度可变的部分 headerContainer，其内容 contentView 高 contentHeight */
	private LinearLayout headerView;
	private View headerContainer;
	View contentView;
	int contentHeight;
	private ImageView arrowView;
	private View headerProgress;
	private TextView headerHintView;
	private TextView headerTimeView;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean isFooterReady = false;

	private int totalItemCount;
	private int scrollBack;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		super.setOnScrollListener(this);

		headerView = new LinearLayout(context);
		headerView.setGravity(android.view.Gravity.BOTTOM);
		headerContainer = LayoutInflater.from(context).inflate(ResLayout.xm_xlistview_header, null);
		headerView.addView(headerContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		contentView = headerContainer.findViewById(ViewIds.xlistview_header_content);
		arrowView = (ImageView) headerContainer.findViewById(ViewIds.xlistview_header_arrow);
		headerProgress = headerContainer.findViewById(ViewIds.xlistview_header_progressbar);
		headerHintView = (TextView) headerContainer.findViewById(ViewIds.xlistview_header_hint_textview);
		headerTimeView = (TextView) headerContainer.findViewById(ViewIds.xlistview_header_time);
		addHeaderView(headerView);

		footerView = new XListViewFooter(context);
		footerView.hide();

		getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，且在最后
		if (!isFooterReady) {
			isFooterReady = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		contentView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enablePullLoad) {
			footerView.hide();
			footerView.setOnClickListener(null);
		} else {
			pullLoading = false;
			footerView.show();
			footerView.setState(XListViewFooter.STATE_NORMAL);
			footerView.setOnClickListener(new RetryClickListener(this));
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			resetHeaderHeight();
			setHeaderState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void setXListViewListener(OnLoadListener listener) {
		loadListener = listener;
	}

	/** 点击底部：加载更多 */
	void retry() {
		if (enablePullLoad && !pullLoading) {
			pullLoading = true;
			footerView.setState(XListViewFooter.STATE_LOADING);
			if (loadListener != null) {
				loadListener.onLoadMore();
			}
		}
	}

	private void setHeaderState(int state) {
		arrowView.setVisibility(state == XListViewFooter.STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == XListViewFooter.STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		if (state == XListViewFooter.STATE_READY) {
			headerHintView.setText(XListIds.xlistview_header_hint_ready);
		} else if (state == XListViewFooter.STATE_LOADING) {
			headerHintView.setText(XListIds.xlistview_header_hint_loading);
		} else {
			headerHintView.setText(XListIds.xlistview_header_hint_normal);
		}
	}

	private int getVisibleHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setVisibleHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
		lp.height = Math.max(height, 0);
		headerContainer.setLayoutParams(lp);
	}

	private void invokeOnScrolling() {
		if (scrollListener instanceof OnViewScrollListener) {
			((OnViewScrollListener) scrollListener).onViewScrolled(this);
		}
	}

	private void updateHeaderHeight(float delta) {
		setVisibleHeight((int) delta + getVisibleHeight());
		if (enablePullRefresh && !pullRefreshing) {
			setHeaderState(getVisibleHeight() > contentHeight ? XListViewFooter.STATE_READY
					: XListViewFooter.STATE_NORMAL);
		}
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = getVisibleHeight();
		if (height == 0 || (pullRefreshing && height <= contentHeight)) {
			return;
		}
		int finalHeight = 0;
		if (pullRefreshing && height > contentHeight) {
			finalHeight = contentHeight;
		}
		scrollBack = SCROLLBACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		int height = footerView.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			footerView.setState(height > PULL_LOAD_MORE_DELTA ? XListViewFooter.STATE_READY
					: XListViewFooter.STATE_NORMAL);
		}
		footerView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				invokeOnScrolling();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (enablePullRefresh && !pullRefreshing && getVisibleHeight() > contentHeight) {
					pullRefreshing = true;
					setHeaderState(XListViewFooter.STATE_LOADING);
					if (loadListener != null) {
						loadListener.onRefresh();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (enablePullLoad && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					retry();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLLBACK_HEADER) {
				setVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
