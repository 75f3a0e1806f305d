/*
 * A ListView that adds a resizable refresh header and a load-more footer. Touch moves change the
 * header height or the footer's bottom margin; on release, the gesture either starts a refresh or
 * load or springs back. The refreshing and loading flags stop duplicate requests and stop a
 * load-more from starting during a refresh. Callers receive onRefresh or onLoadMore and must call
 * stopRefresh or stopLoadMore to clear those flags.
 */
package com.xm.agt.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.res.ResLayout;
import com.xm.res.ViewIds;
import com.xm.res.XListIds;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 列表在顶部时下拉露出刷新头，超过头部高度松手即刷新（OnLoadListener.onRefresh）；
 * 在底部时上拉（或点击底部）加载更多（OnLoadListener.onLoadMore）。
 * 数据回来后调用stopRefresh/stopLoadMore复位。
 */
public class XListView extends ListView {

	/**
	 * For example, a 90 px finger move opens the header by 50 px.
	 */
	private final static float OFFSET_RADIO = 1.8f; // 手指移动距离与露出高度之比
	/**
	 * In pixels, compared against the footer's bottom margin.
	 */
	private final static int PULL_LOAD_MORE_DELTA = 50; // 上拉超过此距离松手即加载更多

	/**
	 * A value of -1 means no previous point, so the next event starts measuring from its own
	 * position.
	 */
	private float lastY = -1;
	private OnLoadListener loadListener;

	private LinearLayout headerView;
	View contentView; // 刷新头的内容，其高度由GlobalLayoutListener在首次布局后记下
	/**
	 * 0 until the first layout records it. Until then, any header height above 0 counts as past
	 * the refresh threshold.
	 */
	int contentHeight;
	private TextView headerHintView;
	private TextView headerTimeView;
	private ImageView headerArrow;
	private View headerProgress;

	private XListViewFooter footerView;
	/**
	 * Guards the footer from being added twice when setAdapter is called again.
	 */
	private boolean footerAdded = false;

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loading = false;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(ResLayout.xm_xlistview_header, null);
		contentView = headerView.findViewById(ViewIds.xlistview_header_content);
		headerHintView = (TextView) headerView.findViewById(ViewIds.xlistview_header_hint_textview);
		headerTimeView = (TextView) headerView.findViewById(ViewIds.xlistview_header_time);
		headerArrow = (ImageView) headerView.findViewById(ViewIds.xlistview_header_arrow);
		headerProgress = headerView.findViewById(ViewIds.xlistview_header_progressbar);
		// the list measures a header of height 0 at its full height, so the header's height is set inside a wrapper
		LinearLayout wrapper = new LinearLayout(context);
		// The header starts at height 0 inside the wrapper; all resizing later goes through these
		// LinearLayout params.
		wrapper.addView(headerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Not selectable, so taps on the header don't trigger the list's item clicks.
		addHeaderView(wrapper, null, false);
		// Works only because the header's params are LinearLayout.LayoutParams, set by the wrapper
		// just above.
		setHeaderHeight(0);
		footerView = new XListViewFooter(context);
		footerView.hide();
		getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只添加一次，且在设置适配器之前
		if (!footerAdded) {
			footerAdded = true;
			// Older ListView versions reject footers added after setAdapter, so the footer goes in
			// first.
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// INVISIBLE rather than GONE, so the header keeps its space and measured height.
		contentView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			// Clears any stuck loading state so the footer can load again.
			loading = false;
			footerView.show();
			footerView.setState(XListViewFooter.STATE_NORMAL);
			// Tapping the footer starts the same load as pulling up.
			footerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			footerView.hide();
			footerView.setOnClickListener(null);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void setXListViewListener(OnLoadListener listener) {
		loadListener = listener;
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			// Resets the hint and arrow first, then collapses the header.
			setHeaderState(0);
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		// A no-op unless a load is in progress, so extra calls are harmless.
		if (loading) {
			loading = false;
			footerView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/** 重新加载：与下拉刷新相同 */
	public void retry() {
		startRefresh();
	}

	private void startRefresh() {
		// A second trigger while a refresh is running neither calls onRefresh again nor resizes
		// the header.
		if (refreshing) {
			return;
		}
		refreshing = true;
		setHeaderState(2);
		// Holds the header open at exactly its content height while the refresh runs.
		setHeaderHeight(contentHeight);
		if (loadListener != null) {
			loadListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Load-more is refused while either request is running.
		if (loading || refreshing) {
			return;
		}
		loading = true;
		footerView.setState(XListViewFooter.STATE_LOADING);
		if (loadListener != null) {
			loadListener.onLoadMore();
		}
	}

	private int getHeaderHeight() {
		// 0 if the header has no params yet.
		return headerView.getLayoutParams() == null ? 0 : headerView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative heights from upward drags are clamped, so the header can shrink to 0 but no
		// further.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

	/** 0 下拉刷新，1 松开刷新，2 正在刷新 */
	private void setHeaderState(int state) {
		headerArrow.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
		if (state == 2) {
			headerHintView.setText(XListIds.xlistview_header_hint_loading);
		} else if (state == 1) {
			headerHintView.setText(XListIds.xlistview_header_hint_ready);
		} else {
			headerHintView.setText(XListIds.xlistview_header_hint_normal);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds the position when the gesture's first event here is not ACTION_DOWN, so the first
		// delta is 0 instead of a jump.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down, negative when it moves up.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Pulls the header only at the top, and only if it is already open or the finger is
			// moving down. An upward move then shrinks an open header.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// 顶部下拉：露出刷新头
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				setHeaderState(getHeaderHeight() > contentHeight ? 1 : 0);
				// Keeps the list pinned at its first row while the header grows.
				setSelection(0);
			} else if (pullLoadEnable && !loading && getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// 底部上拉：抬高底部
				footerView.setBottomMargin(footerView.getBottomMargin() - (int) (deltaY / OFFSET_RADIO));
				footerView.setState(footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA
						? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
			}
			break;
		default:
			// Any action other than down and move (up, cancel and so on) ends the gesture and
			// resets the position.
			lastY = -1;
			if (getHeaderHeight() > 0 && !refreshing) {
				// Releasing past the content height starts a refresh; a shorter pull collapses the
				// header.
				if (pullRefreshEnable && getHeaderHeight() > contentHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (footerView.getBottomMargin() > 0) {
				// Read before the margin is reset, because the reset would make it 0.
				boolean ready = footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA;
				footerView.setBottomMargin(0);
				if (pullLoadEnable && ready) {
					startLoadMore();
				}
			}
			break;
		}
		// Always passes the event on, so normal scrolling and clicks still work.
		return super.onTouchEvent(ev);
	}
}
