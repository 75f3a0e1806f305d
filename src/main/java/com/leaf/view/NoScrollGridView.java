/*
 * GridView that reports the full height of all its rows, so a scrolling parent does the scrolling
 * instead of the grid.
 */
package com.leaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {// 高度完全展开、自身不滚动的GridView，用于嵌套在可滚动的布局中

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * MAX_VALUE >> 2 fits the 30-bit size part of a MeasureSpec; AT_MOST with that bound sizes the
	 * grid to all rows, leaving nothing for it to scroll.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {// 使此GridView不可以滚动
		super.onMeasure(
				widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
	}
}
